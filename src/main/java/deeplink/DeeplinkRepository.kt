package deeplink

/** Given to the view models that handle deep links; none of them reads or stores one, so it holds nothing. */
class DeeplinkRepository
