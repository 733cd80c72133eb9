package app.profile

import com.milavo.presentation.base.BaseViewModel

// Temporary stand-in until part P08 (account and profile) brings in the real ProfileViewModel.
class ProfileViewModel : BaseViewModel()
