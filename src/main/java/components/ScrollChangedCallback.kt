package components

/**
 * Receiver of a NewsWebView's scroll changes; the web view reads the news-original binding from the
 * DelegatingListener implementing it to fade the "more" button.
 */
interface ScrollChangedCallback
