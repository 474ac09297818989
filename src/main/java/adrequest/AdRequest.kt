package adrequest

import adbundle.AdRequestBundle

/** One ad request: the ad type, the placement it is for, and its parameters. */
class AdRequest(val type: String, val placement: String?, val bundle: AdRequestBundle)
