package com.milavo.android.utils.helpers

import com.milavo.android.MyApplication

abstract class RegisterScreenFlags {

    companion object {
        /**
         * The companion itself, for callers that reach these members through accessor.
         */
        @JvmField
        val accessor = this

        var flag = false
        val onRegisterScreen: Boolean =
            MyApplication.currentActivity.localClassName == "ui.scenes.register.RegisterActivity"

        fun reset(){
            flag = false
        }
    }

}
