/*
 * Runs the screen that completes registration. It binds RegisterCompleteViewModel to a
 * RadioFormBinding layout and fills a spinner with team names fetched by the ViewModel. The chosen
 * name is copied into the form's first input field, and the activity closes once the update result
 * reports success. onCreate marks registration complete in Prefs and then starts the loads and
 * observers. The spinner is usable only if the launching intent set
 * isCheckPersonalDataProtectionContract to true.
 */
package com.milavo.android.ui.scenes.register.complete;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ui.binding.RadioFormBinding;
import app.push.SessionManager;
import app.resources3.ResourceIdsPrimary;

import com.milavo.domain.util.Resource;
import com.milavo.android.network.responses.TeamsResponse;
import com.milavo.android.utils.Prefs;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

import register.complete.RegisterCompleteViewModel;

@AndroidEntryPoint
public class RegisterCompleteActivity extends Hilt_RegisterCompleteActivity {

    /**
     * Raw list set by showTeams, with index 0 as the placeholder; the selection listener reads
     * names back by spinner position, so this list and the adapter must hold the same data.
     */
    public ArrayList teamNames;

    @Override public Class getViewModelClass() {
        return RegisterCompleteViewModel.class;
    }

    @Override public int getLayoutId() {
        return ResourceIdsPrimary.layoutRegisterComplete;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initFormBinding();
        this.initData();
        // An absent extra counts as false, leaving the spinner disabled and not clickable.
        boolean isCheckPersonalDataProtectionContract = getIntent().getBooleanExtra("isCheckPersonalDataProtectionContract", false);

        ((RadioFormBinding) binding).spinner.setEnabled(isCheckPersonalDataProtectionContract);
        ((RadioFormBinding) binding).spinner.setClickable(isCheckPersonalDataProtectionContract);
    }

    private void initFormBinding() {
        ((RadioFormBinding) binding).setFormModel((RegisterCompleteViewModel) viewModel);
        ((RadioFormBinding) binding).setLifecycleOwner(this);
        // Written as soon as the screen is created, before any team load or update has succeeded.
        Prefs.Companion.getInstance().putBoolean("IS_REGISTER_COMPLETE", true);
    }

    private void initData() {
        this.loadTeams();
        this.observeTeams();
        this.observeStatus();
    }

    /**
     * Calls the ViewModel's loadProfile; the team request itself is sent at the end of
     * observeTeams, after the observer is attached.
     */
    public final void loadTeams() {
        ((RegisterCompleteViewModel) viewModel).loadProfile();
    }

    public final void observeTeams() {
        ((RegisterCompleteViewModel) viewModel).getTeamsResult().observe(this, it -> {
            // Only SUCCESS with non-null data has an effect: the spinner is rebuilt and applyTeams
            // is called, while loading and error states are ignored.
            Resource resource = (Resource) it;
            switch (resource.getStatus()) {
                case SUCCESS:
                    if (resource.getData() != null) {
                        this.showTeams((TeamsResponse) resource.getData());
                        ((RegisterCompleteViewModel) this.viewModel).applyTeams();
                    }
                    break;
                default:
                    break;
            }
        });
        ((RegisterCompleteViewModel) viewModel).loadTeams();
    }

    public final void showTeams(TeamsResponse teamsResponse) {
        // Replaced on every successful result along with a new adapter, so the spinner shows the
        // latest list.
        teamNames = teamsResponse.getTeamNames();

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, ResourceIdsPrimary.spinnerItem, teamNames) {
            // The first entry is a placeholder and cannot be picked.
            @Override
            public boolean isEnabled(int position) {
                if(position == 0) {
                    return false;
                }
                else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Grays the placeholder row and makes every other row black; the cast assumes the
                // dropdown row view is a TextView.
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if(position == 0) {
                    tv.setTextColor(Color.GRAY);
                }
                else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        // Dropdown rows use their own layout, separate from the closed spinner's spinnerItem.
        dataAdapter.setDropDownViewResource(ResourceIdsPrimary.spinnerDropdownItem);
        ((RadioFormBinding) binding).spinner.setAdapter(dataAdapter);
        ((RadioFormBinding) binding).spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The selected name is copied into the input field. Spinner also reports its initial
            // selection, so the placeholder position is skipped.
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                if (position == 0) {
                    return;
                }
                ((RadioFormBinding) binding).firstInputLayout.getEditText().setText((CharSequence) teamNames.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    public final void observeStatus() {
        ((RegisterCompleteViewModel) viewModel).getUpdateResult().observe(this, it -> {
            // SUCCESS copies the form's username into the cached member if one exists; with a null
            // member it skips that step but still finishes.
            Resource resource = (Resource) it;
            switch (resource.getStatus()) {
                case SUCCESS:
                    this.hideProgressDialog();
                    if (SessionManager.INSTANCE.getMember() != null) {
                        SessionManager.INSTANCE.getMember().setUsername(((RegisterCompleteViewModel) viewModel).formState.getUsername());
                    }
                    this.onRegistrationSuccess(resource);
                    break;
                case ERROR:
                    this.hideProgressDialog();
                    break;
                case LOADING:
                    this.showProgressDialog();
                    break;
                default:
                    // Any other status also hides the dialog, so it cannot stay on screen after
                    // loading.
                    this.hideProgressDialog();
                    break;
            }
        });
    }

    /**
     * The resource argument is not read; success only finishes the activity.
     */
    public final void onRegistrationSuccess(Resource resource) {
        this.finish();

    }
}
