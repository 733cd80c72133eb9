/*
 * Keeps a shared flag that reset() clears, and checks whether the current activity's local class
 * name matches the register screen.
 */
package com.milavo.android.utils.helpers

import com.milavo.android.MyApplication

abstract class RegisterScreenFlags {

    companion object {
        var flag = false
        val onRegisterScreen: Boolean
            get() = MyApplication.currentActivity.localClassName == "ui.scenes.register.RegisterActivity"

        fun reset(){
            flag = false
        }
    }

}
