/*
 * Declares two constants: RUN_AS_NON_EXPEDITED_WORK_REQUEST at ordinal 0 and DROP_WORK_REQUEST at
 * 1.
 */
package app.work;

public enum OutOfQuotaPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST;
}
