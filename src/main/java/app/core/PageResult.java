/*
 * A verification page that loadPage accepted: its final URL, the visibility the card takes once
 * the page is shown, and the HTML.
 */
package app.core;

public final class PageResult {
    public final String url;
    public final int cardVisibility;
    public final String html;

    public PageResult(String url, int cardVisibility, String html) {
        this.url = url;
        this.cardVisibility = cardVisibility;
        this.html = html;
    }
}
