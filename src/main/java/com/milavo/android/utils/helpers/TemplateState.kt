/*
 * Holds a process-wide template mode and editing flag in a companion object, starting as
 * CREATE_TEMPLATE with editing off. The setters and getters read and write them directly, and
 * reset restores both starting values.
 */
package com.milavo.android.utils.helpers

import app.coupon.period.TemplateAction

abstract class TemplateState {
    companion object {
        private var mode: TemplateAction = TemplateAction.CREATE_TEMPLATE
        private var editing: Boolean = false

        fun setMode(value: TemplateAction) {
            mode = value
        }

        fun setEditing(value: Boolean) {
            editing = value
        }

        fun getMode(): TemplateAction {
            return mode
        }

        fun isEditing(): Boolean {
            return editing
        }

        /**
         * Returns to CREATE_TEMPLATE with editing off. SuperKenoState.reset calls this.
         */
        fun reset() {
            setMode(TemplateAction.CREATE_TEMPLATE)
            setEditing(false)
        }
    }
}
