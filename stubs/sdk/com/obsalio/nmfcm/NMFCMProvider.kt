// Stand-in for com.obsalio.nmfcm.NMFCMProvider (Obsalio SDK's Firebase push provider, served by no
// registry): a marker handed to the configuration.
package com.obsalio.nmfcm

class NMFCMProvider
