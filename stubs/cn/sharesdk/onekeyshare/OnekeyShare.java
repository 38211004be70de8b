// Plain stand-in for ShareSDK's OnekeyShare (no registry serves ShareSDK).
// Collects what the app sets and, on show(Context), hands it to Android's own share: an
// Intent.ACTION_SEND (text/plain) chooser. EXTRA_TEXT is the text followed by the link
// (titleUrl) on its own line; EXTRA_SUBJECT and the chooser title are the site name.
// Comment and siteUrl are kept but not shared (a plain-text share has no place for them);
// disableSSOWhenAuthorize has nothing to disable. The chooser is started with
// FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class OnekeyShare {

    private String titleUrl;
    private String text;
    private String comment;
    private String site;
    private String siteUrl;

    public void disableSSOWhenAuthorize() {
        // No single sign-on here.
    }

    /** The link to share. */
    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /** The site (app) name: the share's subject and the chooser's title. */
    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void show(Context context) {
        if (context == null) {
            return;
        }
        StringBuilder body = new StringBuilder();
        if (text != null && text.length() > 0) {
            body.append(text);
        }
        // The link is appended on its own line only when the text does not already contain it.
        // ShareSDK's OnekeyShare instead opens its own platform panel and does not build a
        // plain-text chooser.
        if (titleUrl != null && titleUrl.length() > 0
                && (text == null || !text.contains(titleUrl))) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(titleUrl);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (site != null && site.length() > 0) {
            send.putExtra(Intent.EXTRA_SUBJECT, site);
        }
        Intent chooser = Intent.createChooser(send, site);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
