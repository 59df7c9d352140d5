/*
 * Builds Adobe Analytics page names and context-data maps, then sends them as state or action
 * tracking calls through MobileCore. A Page fills fixed attributes in init, and getContextData
 * turns them into a map, adding campaign tracking codes from the static
 * AdobeAnalyticsAdapter.intcid and AdobeAnalyticsAdapter.cid when present. isNotCampaignUrl sets
 * those statics from a URL, so it must run before the Page map is built. pageView and
 * triggerAction call clearCampainParam after sending, so one tracking call never reuses another's
 * campaign codes.
 */
package com.sc.retail.scmobile.analytics.core;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.adobe.marketing.mobile.MobileCore;
import com.sc.retail.scmobile.analytics.AdobeAnalyticsAdapter;

import app.util.text.StringHelper;

import java.util.HashMap;
import java.util.Map;

import app.util.ConfigUtils;

/**
 * Adobe data.
 */
public class AdobeData {
    /**
     * The type Page.
     */
    public static class Page {
        /**
         * All of these except the constructor arguments and ECID are filled in by init. pageName
         * is overwritten each time getPageName runs.
         */
        public String country;
        public String segment;
        public String pageType;
        public String primaryCategory;
        public String eventName;
        public String subCategory1;
        public String subCategory2;
        public String language;
        public String productName;
        public String screenName;
        public String pageName;
        public String formName;
        public String formStepName;
        public String ECID;
        /**
         * Used only by init, to read the language.
         */
        public Context context;

        /**
         * Instantiates a new Page.
         *
         * @param context         the context
         * @param primaryCategory the primary category
         * @param eventName       the event name
         */
        public Page(Context context, String primaryCategory, String eventName) {
            this.context = context;
            this.primaryCategory = primaryCategory;
            this.eventName = eventName;
            // Called after the constructor arguments are set, because init copies primaryCategory
            // into screenName and productName.
            init();
        }

        /**
         * Instantiates a new Page.
         *
         * @param context         the context
         * @param primaryCategory the primary category
         * @param eventName       the event name
         * @param formName        the form name
         * @param stepName        the step name
         */
        public Page(Context context, String primaryCategory, String eventName, String formName, String stepName) {
            this.context = context;
            this.primaryCategory = primaryCategory;
            this.eventName = eventName;
            this.formName = formName;
            this.formStepName = stepName;
            init();
        }

        /**
         * Gets context data.
         *
         * @return the context data
         */
        public HashMap<String, String> getContextData() {
            // The page name is recomputed on each call. Fields that are null, such as ECID before
            // push registration or formStepName, go into the map as null values.
            HashMap<String, String> data = new HashMap<>();

            data.put("app.page.pageInfo.pageName", getPageName());
            data.put("app.page.category.primaryCategory", primaryCategory);
            data.put("app.page.category.subCategory1", subCategory1);
            data.put("app.page.category.subCategory2", subCategory2);
            data.put("app.page.attributes.country", country);
            data.put("app.page.attributes.language", language);
            data.put("app.pageInfo.attributes.platform", pageType);
            data.put("app.userinfo.ecid", ECID);
            data.put("app.userinfo.segment", segment);
            data.put("app.event.eventInfo.eventName", eventName);

            // Campaign codes are added only when non-empty; clearCampainParam nulls them after
            // each send.
            if (!TextUtils.isEmpty(AdobeAnalyticsAdapter.intcid)) {
                data.put("app.campaign.internal.trackingCode", AdobeAnalyticsAdapter.intcid);
            }
            if (!TextUtils.isEmpty(AdobeAnalyticsAdapter.cid)) {
                data.put("app.campaign.external.trackingCode", AdobeAnalyticsAdapter.cid);
            }
            // Form keys appear only for form pages, and the product ids are then always sent as
            // "".
            if (!TextUtils.isEmpty(formName)) {
                data.put("app.form.formid", formName);
                data.put("app.form.formstepname", formStepName);
                data.put("app.product.productids", "");
            }

            return data;
        }

        /**
         * Gets page name.
         *
         * @return the page name
         */
        public String getPageName() {
            // Colon-joined country, language, segment, pageType, primaryCategory and subCategory1,
            // with productName and a separator appended by StringHelper.appendTwo. For "pre login
            // slider" with language "en" the prefix is "zm:en:retail:app:pre login slider::". The
            // empty subCategory1 gives the double colon.
            pageName = StringHelper.appendTwo(new StringBuilder().append(country).append(":").append(language).append(":").append(segment).append(":").append(pageType).append(":").append(primaryCategory).append(":").append(subCategory1).append(":"), productName, ":");
            if (TextUtils.isEmpty(formName)) {
                // The name ends with the screen name, or with formName, a colon and formStepName
                // for form pages.
                pageName = pageName.concat(screenName);
            } else {
                pageName = pageName.concat(formName + ":" + formStepName);
            }
            // Lower-cased last, so mixed-case categories and form names are all normalised.
            pageName = pageName.toLowerCase();
            return pageName;
        }

        /**
         * Init.
         */
        public void init() {
            country = "ZM".toLowerCase();
            segment = "retail";
            pageType = "app";
            subCategory1 = "";
            subCategory2 = "";
            // Keeps the first two characters of the lower-cased language. The value must have at
            // least two characters, or substring throws.
            language = ConfigUtils.getLanguage(context).toLowerCase().substring(0, 2);
            // Both come from primaryCategory, so a non-form page name repeats the category in its
            // last parts.
            screenName = this.primaryCategory;
            productName = screenName;
            ECID = AdobeConfig.ECID;
        }
    }
    /**
     * Page view.
     *
     * @param context     the context
     * @param primaryCategory the primary category
     */
    public static void pageView(Context context,String primaryCategory) {
        Page p;
        // Only two keys send a page view; any other value sends nothing but still clears the
        // campaign codes. A null key throws NullPointerException, as with any switch on a String.
        switch (primaryCategory) {
            case "fundAccount": {
                p = new Page(context, "how to fund my account", "pageView");
                MobileCore.k(p.getPageName(), p.getContextData());
            }
            break;
            case "preLoginSlider": {
                p = new Page(context, "pre login slider", "pageView");
                MobileCore.k(p.getPageName(), p.getContextData());
            }
            break;
        }
        clearCampainParam();
    }

    /**
     * Trigger action.
     *
     * @param context the context
     * @param action  the action
     * @param obj     the obj
     */
    public static void triggerAction(Context context, String action, Object obj) {
        Page p;
        HashMap<String, String> data;
        // Unchecked cast: payload values are treated as Strings when they are read.
        Map<String, String> payload = (Map) obj;

        switch (action) {
            case "actions.primaryCTAClick":
            case "actions.secondaryCTAClick": {

                if(TextUtils.equals(action, "actions.primaryCTAClick")) {
                    // Called for its side effect before the Page is built, so the codes it stores
                    // reach getContextData. When the URL has no campaign code, the method returns
                    // without tracking and without calling clearCampainParam.
                    if (isNotCampaignUrl(payload.get("richPrimaryCTAURL"))) return;
                    p = new Page(context, "primaryCTAClick", "pn-click");
                    data = p.getContextData();
                    data.put("app.pn.ctaname", payload.get("richPrimaryCTAURL"));
                } else {
                    if (isNotCampaignUrl(payload.get("richSecondaryCTAURL"))) return;
                    p = new Page(context, "secondaryCTAClick", "pn-click");
                    data = p.getContextData();
                    data.put("app.pn.ctaname", payload.get("richSecondaryCTAURL"));
                }
                // Push CTA clicks are sent without a page name key.
                data.remove("app.page.pageInfo.pageName");
            }
            break;
            default: {
                // Any other action is treated as a pre-login slider CTA, and the action string
                // itself becomes the CTA name.
                p = new Page(context, "pre login slider", "ctaClick");
                data = p.getContextData();
                data.put("app.pn.ctaname", action);
                data.put("app.pn.ctaPosition", "Pre-login Slider");
            }
        }

        String ctas = "";
        String primaryCTA = "";
        String secondaryCTA = "";
        // A null payload leaves the destination unset and ctas as "".
        if (payload != null) {
            Object alertTitle = payload.get("alertTitle");
            data.put("app.pn.destination", (String) alertTitle);

            primaryCTA = payload.get("richPrimaryCTAURL");
            secondaryCTA = payload.get("richSecondaryCTAURL");
        }

        // With primary "a" and secondary "b", ctas becomes "a" and then "a", "|" and "b" joined by
        // StringHelper.concatThree. With only the primary set, it stays "a".
        ctas = TextUtils.isEmpty(primaryCTA) ? ctas : primaryCTA;
        ctas = TextUtils.isEmpty(secondaryCTA) ? ctas : StringHelper.concatThree(ctas, "|", secondaryCTA);

        data.put("app.pn.ctas", ctas);
        // Sent as an action named "Clicked", with the context data map as its data.
        MobileCore.j("Clicked", data);

        clearCampainParam();
    }

    /**
     * Resets the campaign codes shared with AdobeData.Page.getContextData; both send paths call
     * this after tracking.
     */
    public static void clearCampainParam() {
        AdobeAnalyticsAdapter.intcid = null;
        AdobeAnalyticsAdapter.cid = null;
    }

    /**
     * Reads the campaign ids (intcid, cid) from the url into AdobeAnalyticsAdapter.
     *
     * @param url the url
     * @return true when the url carries neither campaign id
     */
    public static boolean isNotCampaignUrl(String url) {
        url = Uri.decode(url);
        if (url.indexOf("route") == 0) {
            // Route-only deep links get a dummy prefix so the query can be parsed
            url = StringHelper.concatTwo("https://?", url);
        }
        url = Uri.decode(url);
        Uri uri = Uri.parse(url);
        // Overwrites both shared campaign codes, even with null, so earlier values never survive
        // this call.
        AdobeAnalyticsAdapter.intcid = uri.getQueryParameter("intcid");
        AdobeAnalyticsAdapter.cid = uri.getQueryParameter("cid");

        // Non-short-circuit "&" checks both codes; the result is true only when both are null or
        // empty.
        return TextUtils.isEmpty(AdobeAnalyticsAdapter.intcid) & TextUtils.isEmpty(AdobeAnalyticsAdapter.cid);
    }
}
