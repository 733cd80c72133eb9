package content.viewmodel

/**
 * What the deposit screens ask of their host, PaymentDepositActivity: open the next step.
 */
interface PaymentDepositHandler {
    fun retryLoad()
    fun openEManatDeposit()
    fun openBirbankDeposit()
    fun openMTenDeposit()
    fun openBirBankWebDeposit()
    fun openWebDeposit()
    fun openHesabAzDeposit()
    fun openDepositType()
    fun openDepositResult()
    fun openKassamDeposit()
    fun openExpressPayDeposit()
    fun openPortmanatDeposit()
    fun openMillionDeposit()
}
