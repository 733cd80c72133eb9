/*
 * Provides a base fragment that takes a view model and a view binding type and mirrors the view
 * model's loading and error state in the host activity's dialogs. onCreate fetches the view model
 * through ViewModelProvider. onCreateView asks the subclass for the binding. onViewCreated records
 * the screen and starts collecting uiIndicator and uiError while the view is at least STARTED. The
 * fragment's own progress dialog is driven only through showProgressDialog and hideProgressDialog,
 * and onDestroyView hides it and drops the reference.
 */
package com.milavo.android.ui.scenes

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dialog.LoadingDialog
import app.extensions.valueOrDefault
import com.milavo.android.utils.helpers.ScreenTracker
import com.milavo.presentation.base.BaseViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import com.milavo.android.R.string as ErrorStringIds
import androidx.viewbinding.ViewBinding

/**
 * Subclasses pass their view model class so onCreate can look it up, and they supply the binding
 * through getViewDataBinding.
 */
abstract class BaseViewBindingFragment<VB : ViewBinding, VM: BaseViewModel>(
    private val viewModelClass: Class<VM>
) :
    Fragment() {
    /**
     * Set by showProgressDialog; it stays null until the first show and is null again after
     * onDestroyView.
     */
    private var progressDialog: LoadingDialog? = null

    /**
     * Lets callers check that onCreateView has already assigned binding before they touch it.
     */
    fun isBindingInitialized(): Boolean {
        return try {
            ::binding.isInitialized
        } catch (e: Exception) {
            false
        }
    }

    lateinit var binding: VB
    lateinit var viewModel: VM
    // Method to safely access viewModel
    fun getViewModelSafely(): VM? {
        // Returns null with a warning if onCreate has not yet assigned viewModel.
        return try {
            if (::viewModel.isInitialized) {
                viewModel
            } else {
                Log.w("BaseViewBindingFragment", "ViewModel not initialized yet")
                null
            }
        } catch (e: Exception) {
            Log.e("BaseViewBindingFragment", "Error accessing ViewModel", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes. A failure is logged and reported, then rethrown rather
        // than leaving viewModel unset.
        viewModel = try {
            ViewModelProvider(this).get(viewModelClass)
        } catch (e: Exception) {
            Log.e("BaseViewBindingFragment", "Error initializing ViewModel in onCreate", e)
            // Report to Crashlytics
            FirebaseCrashlytics.getInstance().recordException(e)
            throw e
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is reassigned every time a view is created, and its root becomes the fragment's
        // view.
        binding = getViewDataBinding(inflater, container)
        val view = binding.root
        return view
    }

    abstract fun getViewDataBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    override fun onDestroyView() {
        super.onDestroyView()
        // Clean up progress dialog
        hideProgressDialog()
        // Clearing the reference lets the next showProgressDialog create a new dialog for the next
        // view.
        progressDialog = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the concrete subclass's runtime name, so a subclass named LoginFragment is tracked
        // as "LoginFragment".
        val title = javaClass.simpleName
        ScreenTracker.trackActivity(title)

        // Observe view model state
        observeViewModel()
    }

    private fun observeViewModel() {
        // Bound to the view lifecycle so collectors end with the view
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted when
            // it returns, so dialogs are not driven while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Observe isLoading state
                launch {
                    viewModel.uiIndicator.collect { isLoading ->
                        val activity =
                            (requireActivity() as? SceneActivity)
                        // Loading state goes to the host activity's dialog, not this fragment's
                        // progressDialog. If the host is not a SceneActivity, the cast yields null
                        // and nothing happens.
                        if (isLoading) {
                            activity?.showProgressDialog()
                        } else {
                            activity?.hideProgressDialog()
                        }
                    }
                }

                launch {
                    viewModel.uiError.collect { errorData ->
                        if (errorData.messageResId != null || !errorData.message.isNullOrBlank()) {
                            val activity =
                                (requireActivity() as? SceneActivity)
                            activity?.showErrorDialog(
                                message = errorData.message
                                    ?: getString(errorData.messageResId ?: ErrorStringIds.defaultErrorMessage),
                                onDismiss = {
                                    viewModel.onDismissRequest()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    fun showProgressDialog() {
        // Does nothing when detached, when the activity is finishing, or when a dialog is already
        // showing.
        if (activity != null && activity?.isFinishing.valueOrDefault()
                .not() && progressDialog?.isShowing.valueOrDefault().not()
        ) {
            // A new dialog is created only when none is showing, so hideProgressDialog
            // reaches the one on screen.
            progressDialog = LoadingDialog.showLoading(activity)
        }
    }

    fun hideProgressDialog() {
        if (activity?.isFinishing.valueOrDefault()
                .not() && progressDialog?.isShowing.valueOrDefault()
        ) {
            // Exceptions from dismiss are swallowed so cleanup in onDestroyView still completes.
            try {
                progressDialog?.dismiss()
            } catch (e: Exception) {
                // Dismissal failures are ignored
            }
        }
    }

    /**
     * Does the same check as isBindingInitialized, but for viewModel.
     */
    fun isViewModelInitialized(): Boolean {
        return try {
            ::viewModel.isInitialized
        } catch (e: Exception) {
            false
        }
    }
}
