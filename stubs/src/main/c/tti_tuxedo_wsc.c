/*
 * Stand-in for Tuxedo's native workstation client library tti_tuxedo_wsc, which can't be had.
 * agent/TuxedoATMIAdapter only loads it (System.loadLibrary); the calls themselves are served by
 * the Java stand-in terrapin.tuxedo.ATMI, so the library is empty.
 */
