/*
 * Persists a set of string settings, each in its own private SharedPreferences file under one
 * lowercase key, and reads them back. Each getter opens its file by name and returns the stored
 * string, or "" when the key is absent. Each setter opens the same file, copies the value stored
 * there into a public String field, then queues the new value with apply(). The public fields
 * therefore hold the value from just before this instance's latest call to the matching setter,
 * are null until that setter runs, and are not touched by getters. A getter and setter only share
 * data while both use identical file-name and key strings.
 */
package com.torletor.worldapp.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps ad and app configuration values, each in its own SharedPreferences file.
 * Setters also remember the previously stored value in the matching public field.
 */
public class AdConfigStore {
    /**
     * The handle fields are overwritten on every call and read only inside the call that assigned
     * them, so their values between calls carry no meaning; Android hands back the same
     * SharedPreferences object for a given file name within one process.
     */
    SharedPreferences googleAppIdPrefs, googleBannerPrefs, googleInterstitialPrefs, googleNativePrefs, googleRewardPrefs, appVersionPrefs, googleOpenAppPrefs;
    /**
     * Each setter takes a fresh editor from edit() and assigns it here before writing, so these
     * fields only ever refer to the editor of the most recent set call.
     */
    SharedPreferences.Editor googleAppIdEditor, googleBannerEditor, googleInterstitialEditor, googleNativeEditor, googleRewardEditor, appVersionEditor, googleOpenAppEditor;

    /**
     * URL entries and the ads type follow the same pattern of one file and one key per value, with
     * the file name in upper case and the key in lower case.
     */
    SharedPreferences facebookBannerPrefs, facebookInterstitialPrefs, facebookNativePrefs, facebookRewardPrefs, developerUrlPrefs, appUrlPrefs, policyUrlPrefs, firstCustomAdsUrlPrefs, secondCustomAdsUrlPrefs, thirdCustomAdsUrlPrefs, adsTypePrefs;
    SharedPreferences.Editor facebookBannerEditor, facebookInterstitialEditor, facebookNativeEditor, facebookRewardEditor, developerUrlEditor, appUrlEditor, policyUrlEditor, firstCustomAdsUrlEditor, secondCustomAdsUrlEditor, thirdCustomAdsUrlEditor, adsTypeEditor;

    /**
     * The custom ad entries come in three slots (first, second, third) per asset kind, and every
     * slot and kind has its own file.
     */
    SharedPreferences firstCustomAdsRoundGifPrefs, secondCustomAdsRoundGifPrefs, thirdCustomAdsRoundGifPrefs;
    SharedPreferences.Editor firstCustomAdsRoundGifEditor, secondCustomAdsRoundGifEditor, thirdCustomAdsRoundGifEditor;

    /**
     * The image and gif file names end in URL while their keys do not, so when writing a new
     * accessor both strings must be copied exactly from the existing pair.
     */
    SharedPreferences firstCustomAdsBannerImagePrefs, secondCustomAdsBannerImagePrefs, thirdCustomAdsBannerImagePrefs;
    SharedPreferences.Editor firstCustomAdsBannerImageEditor, secondCustomAdsBannerImageEditor, thirdCustomAdsBannerImageEditor;

    SharedPreferences firstCustomAdsHalfScreenImagePrefs, secondCustomAdsHalfScreenImagePrefs, thirdCustomAdsHalfScreenImagePrefs;
    SharedPreferences.Editor firstCustomAdsHalfScreenImageEditor, secondCustomAdsHalfScreenImageEditor, thirdCustomAdsHalfScreenImageEditor;

    SharedPreferences firstCustomAdsFullScreenImagePrefs, secondCustomAdsFullScreenImagePrefs, thirdCustomAdsFullScreenImagePrefs;
    SharedPreferences.Editor firstCustomAdsFullScreenImageEditor, secondCustomAdsFullScreenImageEditor, thirdCustomAdsFullScreenImageEditor;

    /**
     * Each field receives the value stored before its setter's last call on this instance. For
     * example, with "A" stored, setPolicyUrl("B") leaves policyUrl as "A" and the file holding
     * "B"; on a fresh install the field becomes "".
     */
    public String googleAppId,
            appVersion,
            googleBanner,
            googleInterstitial,
            googleNative, googleOpenApp, adsType,
            googleReward,
            facebookBanner,
            facebookInterstitial,
            facebookNative,
            facebookReward,
            developerUrl,
            appUrl,
            policyUrl,
            firstCustomAdsUrl,
            secondCustomAdsUrl, thirdCustomAdsUrl;

    /**
     * Same prior-value rule for the custom ad assets; each stays null until its own setter is
     * called on this instance, since no getter assigns it.
     */
    public String firstCustomAdsRoundGif, secondCustomAdsRoundGif, thirdCustomAdsRoundGif, firstCustomAdsBannerImage, secondCustomAdsBannerImage, thirdCustomAdsBannerImage, firstCustomAdsHalfScreenImage, secondCustomAdsHalfScreenImage, thirdCustomAdsHalfScreenImage, firstCustomAdsFullScreenImage, secondCustomAdsFullScreenImage, thirdCustomAdsFullScreenImage;
    /**
     * Every accessor resolves its file through this context on each call, so it must be non-null
     * before any getter or setter runs.
     */
    Context context;

    /**
     * Only stores the context; no file is opened here, so a null argument surfaces as a
     * NullPointerException at the first getter or setter call.
     */
    public AdConfigStore(Context context) {
        this.context = context;
    }

    /**
     * The first read of a file in a process waits until Android has loaded it from disk; later
     * reads use the cached copy.
     */
    public String getAppVersion() {
        appVersionPrefs = context.getSharedPreferences("APPVERSION", Context.MODE_PRIVATE);
        // An absent key yields "", so callers cannot tell a never-set version from one explicitly
        // stored as "".
        return appVersionPrefs.getString("appversion", "");
    }

    /**
     * Example: with "1.2" stored, setAppVersion("1.3") sets appVersion to "1.2" and queues "1.3"
     * for the file.
     */
    public void setAppVersion(String s) {
        appVersionPrefs = context.getSharedPreferences("APPVERSION", Context.MODE_PRIVATE);
        appVersionEditor = appVersionPrefs.edit();
        // The old value must be read before apply() below; once apply() runs, the in-memory copy
        // already holds the new value and the prior one is lost.
        appVersion = appVersionPrefs.getString("appversion", "");
        // Passing null here removes the key, so later reads through getAppVersion return "".
        appVersionEditor.putString("appversion", s);
        // apply() updates the in-memory copy at once and writes to disk in the background without
        // reporting failure, so a getAppVersion call right after this already sees the new value.
        appVersionEditor.apply();
    }

    /**
     * Returns the raw string with no check against any fixed set of ad types; "" means nothing has
     * been stored.
     */
    public String getAdsType() {
        adsTypePrefs = context.getSharedPreferences("ADSTYPE", Context.MODE_PRIVATE);
        return adsTypePrefs.getString("adstype", "");
    }

    /**
     * Accepts any string, including "", without validation; the prior value lands in adsType
     * before the new one is queued.
     */
    public void setAdsType(String s) {
        adsTypePrefs = context.getSharedPreferences("ADSTYPE", Context.MODE_PRIVATE);
        adsTypeEditor = adsTypePrefs.edit();
        adsType = adsTypePrefs.getString("adstype", "");
        adsTypeEditor.putString("adstype", s);
        adsTypeEditor.apply();
    }

    /**
     * Reads the same file and key that setGoogleBanner writes, so a value queued there is returned
     * here in the same process even before it reaches disk.
     */
    public String getGoogleBanner() {
        googleBannerPrefs = context.getSharedPreferences("GOOGLEBANNER", Context.MODE_PRIVATE);
        return googleBannerPrefs.getString("googlebanner", "");
    }

    /**
     * On the first ever call googleAppId becomes "" because the key is absent; on later calls it
     * holds the previous app id.
     */
    public void setGoogleAppId(String s) {
        googleAppIdPrefs = context.getSharedPreferences("GOOGLEAPPID", Context.MODE_PRIVATE);
        googleAppIdEditor = googleAppIdPrefs.edit();
        googleAppId = googleAppIdPrefs.getString("googleappid", "");
        googleAppIdEditor.putString("googleappid", s);
        googleAppIdEditor.apply();
    }

    /**
     * The file name and key are spelled GOOGLEINTERTITIAL and googleintertitial in both this
     * getter and its setter; changing one spelling alone would make reads return "" while old data
     * stays under the old name.
     */
    public String getGoogleInterstitial() {
        googleInterstitialPrefs = context.getSharedPreferences("GOOGLEINTERTITIAL", Context.MODE_PRIVATE);
        return googleInterstitialPrefs.getString("googleintertitial", "");
    }

    /**
     * Two calls in a row, setGoogleBanner("x") then setGoogleBanner("y"), leave googleBanner as
     * "x" and the file holding "y".
     */
    public void setGoogleBanner(String s) {
        googleBannerPrefs = context.getSharedPreferences("GOOGLEBANNER", Context.MODE_PRIVATE);
        googleBannerEditor = googleBannerPrefs.edit();
        googleBanner = googleBannerPrefs.getString("googlebanner", "");
        googleBannerEditor.putString("googlebanner", s);
        googleBannerEditor.apply();
    }

    /**
     * Returns "" until setGoogleNative has stored something in the GOOGLENATIVE file.
     */
    public String getGoogleNative() {
        googleNativePrefs = context.getSharedPreferences("GOOGLENATIVE", Context.MODE_PRIVATE);
        return googleNativePrefs.getString("googlenative", "");
    }

    /**
     * Writes under the same GOOGLEINTERTITIAL spelling that getGoogleInterstitial reads, keeping
     * the pair consistent.
     */
    public void setGoogleInterstitial(String s) {
        googleInterstitialPrefs = context.getSharedPreferences("GOOGLEINTERTITIAL", Context.MODE_PRIVATE);
        googleInterstitialEditor = googleInterstitialPrefs.edit();
        googleInterstitial = googleInterstitialPrefs.getString("googleintertitial", "");
        googleInterstitialEditor.putString("googleintertitial", s);
        googleInterstitialEditor.apply();
    }

    /**
     * Reads the GOOGLEOPENAPP file that setGoogleOpenApp writes; an unset value comes back as "".
     */
    public String getGoogleOpenApp() {
        googleOpenAppPrefs = context.getSharedPreferences("GOOGLEOPENAPP", Context.MODE_PRIVATE);
        return googleOpenAppPrefs.getString("googleopenapp", "");
    }

    /**
     * Overwrites any existing googlenative entry; only the single prior value is kept, in
     * googleNative.
     */
    public void setGoogleNative(String s) {
        googleNativePrefs = context.getSharedPreferences("GOOGLENATIVE", Context.MODE_PRIVATE);
        googleNativeEditor = googleNativePrefs.edit();
        googleNative = googleNativePrefs.getString("googlenative", "");
        googleNativeEditor.putString("googlenative", s);
        googleNativeEditor.apply();
    }

    /**
     * Stores the handle in facebookBannerPrefs, which setFacebookBanner also reuses.
     */
    public String getFacebookBanner() {
        // The handle comes from a fresh lookup by name, so this getter works whether or not a
        // setter ran first.
        facebookBannerPrefs = context.getSharedPreferences("FACEBOOKBANNER", Context.MODE_PRIVATE);
        return facebookBannerPrefs.getString("facebookbanner", "");
    }

    /**
     * Example: setGoogleReward("r1") then setGoogleReward("r2") leaves googleReward at "r1" and
     * the file at "r2"; a third call would move "r2" into the field.
     */
    public void setGoogleReward(String s) {
        googleRewardPrefs = context.getSharedPreferences("GOOGLEREWARD", Context.MODE_PRIVATE);
        googleRewardEditor = googleRewardPrefs.edit();
        googleReward = googleRewardPrefs.getString("googlereward", "");
        googleRewardEditor.putString("googlereward", s);
        googleRewardEditor.apply();
    }

    /**
     * Mirrors the odd spelling used by setFacebookInterstitial (FACEBOOKINTERTITIAL,
     * facebookintertitial); both must change together.
     */
    public String getFacebookInterstitial() {
        facebookInterstitialPrefs = context.getSharedPreferences("FACEBOOKINTERTITIAL", Context.MODE_PRIVATE);
        return facebookInterstitialPrefs.getString("facebookintertitial", "");
    }

    /**
     * The previous open-app value is captured before apply(), so googleOpenApp is "" the first
     * time this runs.
     */
    public void setGoogleOpenApp(String s) {
        googleOpenAppPrefs = context.getSharedPreferences("GOOGLEOPENAPP", Context.MODE_PRIVATE);
        googleOpenAppEditor = googleOpenAppPrefs.edit();
        googleOpenApp = googleOpenAppPrefs.getString("googleopenapp", "");
        googleOpenAppEditor.putString("googleopenapp", s);
        googleOpenAppEditor.apply();
    }

    /**
     * Returns "" when the FACEBOOKNATIVE file has no facebooknative key.
     */
    public String getFacebookNative() {
        facebookNativePrefs = context.getSharedPreferences("FACEBOOKNATIVE", Context.MODE_PRIVATE);
        return facebookNativePrefs.getString("facebooknative", "");
    }

    /**
     * Reads the old value through the handle in facebookBannerPrefs and writes through
     * facebookBannerEditor. Both refer to the "FACEBOOKBANNER" file.
     */
    public void setFacebookBanner(String s) {
        // Fetching the handle again here means this setter does not rely on getFacebookBanner
        // having been called first.
        facebookBannerPrefs = context.getSharedPreferences("FACEBOOKBANNER", Context.MODE_PRIVATE);
        facebookBannerEditor = facebookBannerPrefs.edit();
        facebookBanner = facebookBannerPrefs.getString("facebookbanner", "");
        facebookBannerEditor.putString("facebookbanner", s);
        facebookBannerEditor.apply();
    }

    /**
     * Returns the stored string as is; nothing checks that it is a well-formed URL.
     */
    public String getDeveloperUrl() {
        developerUrlPrefs = context.getSharedPreferences("DEVELOPERURL", Context.MODE_PRIVATE);
        return developerUrlPrefs.getString("developerurl", "");
    }

    /**
     * Writes facebookintertitial in the FACEBOOKINTERTITIAL file, the same pair
     * getFacebookInterstitial reads.
     */
    public void setFacebookInterstitial(String s) {
        facebookInterstitialPrefs = context.getSharedPreferences("FACEBOOKINTERTITIAL", Context.MODE_PRIVATE);
        facebookInterstitialEditor = facebookInterstitialPrefs.edit();
        facebookInterstitial = facebookInterstitialPrefs.getString("facebookintertitial", "");
        facebookInterstitialEditor.putString("facebookintertitial", s);
        facebookInterstitialEditor.apply();
    }

    /**
     * Reads the APPURL file; "" means unset.
     */
    public String getAppUrl() {
        appUrlPrefs = context.getSharedPreferences("APPURL", Context.MODE_PRIVATE);
        return appUrlPrefs.getString("appurl", "");
    }

    /**
     * Passing the value already stored leaves the file unchanged in content but still copies that
     * value into facebookNative.
     */
    public void setFacebookNative(String s) {
        facebookNativePrefs = context.getSharedPreferences("FACEBOOKNATIVE", Context.MODE_PRIVATE);
        facebookNativeEditor = facebookNativePrefs.edit();
        facebookNative = facebookNativePrefs.getString("facebooknative", "");
        facebookNativeEditor.putString("facebooknative", s);
        facebookNativeEditor.apply();
    }

    /**
     * Reads the POLICYURL file that setPolicyUrl writes.
     */
    public String getPolicyUrl() {
        policyUrlPrefs = context.getSharedPreferences("POLICYURL", Context.MODE_PRIVATE);
        return policyUrlPrefs.getString("policyurl", "");
    }

    /**
     * The prior value goes to facebookReward; with nothing stored yet, that is "".
     */
    public void setFacebookReward(String s) {
        facebookRewardPrefs = context.getSharedPreferences("FACEBOOKREWARD", Context.MODE_PRIVATE);
        facebookRewardEditor = facebookRewardPrefs.edit();
        facebookReward = facebookRewardPrefs.getString("facebookreward", "");
        facebookRewardEditor.putString("facebookreward", s);
        facebookRewardEditor.apply();
    }

    /**
     * Slot one of three custom ad links; each slot uses a separate file, so slots never overwrite
     * one another.
     */
    public String getFirstCustomAdsUrl() {
        firstCustomAdsUrlPrefs = context.getSharedPreferences("FIRSTCUSTOMADSURL", Context.MODE_PRIVATE);
        return firstCustomAdsUrlPrefs.getString("firstcustomadsurl", "");
    }

    /**
     * Any string is accepted; the previous developer URL is kept only in developerUrl on this
     * instance.
     */
    public void setDeveloperUrl(String s) {
        developerUrlPrefs = context.getSharedPreferences("DEVELOPERURL", Context.MODE_PRIVATE);
        developerUrlEditor = developerUrlPrefs.edit();
        developerUrl = developerUrlPrefs.getString("developerurl", "");
        developerUrlEditor.putString("developerurl", s);
        developerUrlEditor.apply();
    }

    /**
     * The file name carries a URL suffix but the key does not; both must match
     * setFirstCustomAdsRoundGif exactly.
     */
    public String getFirstCustomAdsRoundGif() {
        firstCustomAdsRoundGifPrefs = context.getSharedPreferences("FIRSTCUSTOMADSROUNDGIFURL", Context.MODE_PRIVATE);
        return firstCustomAdsRoundGifPrefs.getString("firstcustomadsroundgif", "");
    }

    /**
     * After apply() the new app URL is visible to getAppUrl at once, while the disk write finishes
     * later.
     */
    public void setAppUrl(String s) {
        appUrlPrefs = context.getSharedPreferences("APPURL", Context.MODE_PRIVATE);
        appUrlEditor = appUrlPrefs.edit();
        appUrl = appUrlPrefs.getString("appurl", "");
        appUrlEditor.putString("appurl", s);
        appUrlEditor.apply();
    }

    /**
     * Shares its file and key with setFirstCustomAdsBannerImage; "" when unset.
     */
    public String getFirstCustomAdsBannerImage() {
        firstCustomAdsBannerImagePrefs = context.getSharedPreferences("FIRSTCUSTOMADSBANNERIMAGEURL", Context.MODE_PRIVATE);
        return firstCustomAdsBannerImagePrefs.getString("firstcustomadsbannerimage", "");
    }

    /**
     * Example: with "p1" stored, setPolicyUrl("p2") gives policyUrl "p1" and getPolicyUrl() then
     * returns "p2".
     */
    public void setPolicyUrl(String s) {
        policyUrlPrefs = context.getSharedPreferences("POLICYURL", Context.MODE_PRIVATE);
        policyUrlEditor = policyUrlPrefs.edit();
        policyUrl = policyUrlPrefs.getString("policyurl", "");
        policyUrlEditor.putString("policyurl", s);
        policyUrlEditor.apply();
    }

    /**
     * Reads FIRSTCUSTOMADSFULLSCREENIMAGEURL, the file setFirstCustomAdsFullScreenImage writes.
     */
    public String getFirstCustomAdsFullScreenImage() {
        firstCustomAdsFullScreenImagePrefs = context.getSharedPreferences("FIRSTCUSTOMADSFULLSCREENIMAGEURL", Context.MODE_PRIVATE);
        return firstCustomAdsFullScreenImagePrefs.getString("firstcustomadsfullscreenimage", "");
    }

    /**
     * Stores slot one's link; the prior link lands in firstCustomAdsUrl.
     */
    public void setFirstCustomAdsUrl(String s) {
        firstCustomAdsUrlPrefs = context.getSharedPreferences("FIRSTCUSTOMADSURL", Context.MODE_PRIVATE);
        firstCustomAdsUrlEditor = firstCustomAdsUrlPrefs.edit();
        firstCustomAdsUrl = firstCustomAdsUrlPrefs.getString("firstcustomadsurl", "");
        firstCustomAdsUrlEditor.putString("firstcustomadsurl", s);
        firstCustomAdsUrlEditor.apply();
    }

    /**
     * Slot two reads its own SECONDCUSTOMADSURL file, independent of slots one and three.
     */
    public String getSecondCustomAdsUrl() {
        secondCustomAdsUrlPrefs = context.getSharedPreferences("SECONDCUSTOMADSURL", Context.MODE_PRIVATE);
        return secondCustomAdsUrlPrefs.getString("secondcustomadsurl", "");
    }

    /**
     * The key written here, firstcustomadsroundgif, is the one getFirstCustomAdsRoundGif reads.
     */
    public void setFirstCustomAdsRoundGif(String s) {
        firstCustomAdsRoundGifPrefs = context.getSharedPreferences("FIRSTCUSTOMADSROUNDGIFURL", Context.MODE_PRIVATE);
        firstCustomAdsRoundGifEditor = firstCustomAdsRoundGifPrefs.edit();
        firstCustomAdsRoundGif = firstCustomAdsRoundGifPrefs.getString("firstcustomadsroundgif", "");
        firstCustomAdsRoundGifEditor.putString("firstcustomadsroundgif", s);
        firstCustomAdsRoundGifEditor.apply();
    }

    public String getSecondCustomAdsRoundGif() {
        secondCustomAdsRoundGifPrefs = context.getSharedPreferences("SECONDCUSTOMADSROUNDGIFURL", Context.MODE_PRIVATE);
        return secondCustomAdsRoundGifPrefs.getString("secondcustomadsroundgif", "");
    }

    /**
     * Prior banner image value is copied before the new one is queued.
     */
    public void setFirstCustomAdsBannerImage(String s) {
        firstCustomAdsBannerImagePrefs = context.getSharedPreferences("FIRSTCUSTOMADSBANNERIMAGEURL", Context.MODE_PRIVATE);
        firstCustomAdsBannerImageEditor = firstCustomAdsBannerImagePrefs.edit();
        firstCustomAdsBannerImage = firstCustomAdsBannerImagePrefs.getString("firstcustomadsbannerimage", "");
        firstCustomAdsBannerImageEditor.putString("firstcustomadsbannerimage", s);
        firstCustomAdsBannerImageEditor.apply();
    }

    public String getSecondCustomAdsBannerImage() {
        secondCustomAdsBannerImagePrefs = context.getSharedPreferences("SECONDCUSTOMADSBANNERIMAGEURL", Context.MODE_PRIVATE);
        return secondCustomAdsBannerImagePrefs.getString("secondcustomadsbannerimage", "");
    }

    /**
     * Writes FIRSTCUSTOMADSHALFSCREENIMAGEURL under key firstcustomadshalfscreenimage;
     * firstCustomAdsHalfScreenImage receives the earlier value.
     */
    public void setFirstCustomAdsHalfScreenImage(String s) {
        firstCustomAdsHalfScreenImagePrefs = context.getSharedPreferences("FIRSTCUSTOMADSHALFSCREENIMAGEURL", Context.MODE_PRIVATE);
        firstCustomAdsHalfScreenImageEditor = firstCustomAdsHalfScreenImagePrefs.edit();
        firstCustomAdsHalfScreenImage = firstCustomAdsHalfScreenImagePrefs.getString("firstcustomadshalfscreenimage", "");
        firstCustomAdsHalfScreenImageEditor.putString("firstcustomadshalfscreenimage", s);
        firstCustomAdsHalfScreenImageEditor.apply();
    }

    /**
     * Returns "" until setSecondCustomAdsHalfScreenImage has stored a value.
     */
    public String getSecondCustomAdsHalfScreenImage() {
        secondCustomAdsHalfScreenImagePrefs = context.getSharedPreferences("SECONDCUSTOMADSHALFSCREENIMAGEURL", Context.MODE_PRIVATE);
        return secondCustomAdsHalfScreenImagePrefs.getString("secondcustomadshalfscreenimage", "");
    }

    public void setFirstCustomAdsFullScreenImage(String s) {
        firstCustomAdsFullScreenImagePrefs = context.getSharedPreferences("FIRSTCUSTOMADSFULLSCREENIMAGEURL", Context.MODE_PRIVATE);
        firstCustomAdsFullScreenImageEditor = firstCustomAdsFullScreenImagePrefs.edit();
        firstCustomAdsFullScreenImage = firstCustomAdsFullScreenImagePrefs.getString("firstcustomadsfullscreenimage", "");
        firstCustomAdsFullScreenImageEditor.putString("firstcustomadsfullscreenimage", s);
        firstCustomAdsFullScreenImageEditor.apply();
    }

    /**
     * Slot three's link file; unset gives "".
     */
    public String getThirdCustomAdsUrl() {
        thirdCustomAdsUrlPrefs = context.getSharedPreferences("THIRDCUSTOMADSURL", Context.MODE_PRIVATE);
        return thirdCustomAdsUrlPrefs.getString("thirdcustomadsurl", "");
    }

    public void setSecondCustomAdsUrl(String s) {
        secondCustomAdsUrlPrefs = context.getSharedPreferences("SECONDCUSTOMADSURL", Context.MODE_PRIVATE);
        secondCustomAdsUrlEditor = secondCustomAdsUrlPrefs.edit();
        secondCustomAdsUrl = secondCustomAdsUrlPrefs.getString("secondcustomadsurl", "");
        secondCustomAdsUrlEditor.putString("secondcustomadsurl", s);
        secondCustomAdsUrlEditor.apply();
    }

    public String getThirdCustomAdsRoundGif() {
        thirdCustomAdsRoundGifPrefs = context.getSharedPreferences("THIRDCUSTOMADSROUNDGIFURL", Context.MODE_PRIVATE);
        return thirdCustomAdsRoundGifPrefs.getString("thirdcustomadsroundgif", "");
    }

    /**
     * Same read-old-then-apply order as the other setters; moving the read after apply() would
     * copy the new value instead.
     */
    public void setSecondCustomAdsRoundGif(String s) {
        secondCustomAdsRoundGifPrefs = context.getSharedPreferences("SECONDCUSTOMADSROUNDGIFURL", Context.MODE_PRIVATE);
        secondCustomAdsRoundGifEditor = secondCustomAdsRoundGifPrefs.edit();
        secondCustomAdsRoundGif = secondCustomAdsRoundGifPrefs.getString("secondcustomadsroundgif", "");
        secondCustomAdsRoundGifEditor.putString("secondcustomadsroundgif", s);
        secondCustomAdsRoundGifEditor.apply();
    }

    /**
     * Reads the THIRDCUSTOMADSBANNERIMAGEURL file that setThirdCustomAdsBannerImage writes.
     */
    public String getThirdCustomAdsBannerImage() {
        thirdCustomAdsBannerImagePrefs = context.getSharedPreferences("THIRDCUSTOMADSBANNERIMAGEURL", Context.MODE_PRIVATE);
        return thirdCustomAdsBannerImagePrefs.getString("thirdcustomadsbannerimage", "");
    }

    public void setSecondCustomAdsBannerImage(String s) {
        secondCustomAdsBannerImagePrefs = context.getSharedPreferences("SECONDCUSTOMADSBANNERIMAGEURL", Context.MODE_PRIVATE);
        secondCustomAdsBannerImageEditor = secondCustomAdsBannerImagePrefs.edit();
        secondCustomAdsBannerImage = secondCustomAdsBannerImagePrefs.getString("secondcustomadsbannerimage", "");
        secondCustomAdsBannerImageEditor.putString("secondcustomadsbannerimage", s);
        secondCustomAdsBannerImageEditor.apply();
    }

    public void setThirdCustomAdsRoundGif(String s) {
        thirdCustomAdsRoundGifPrefs = context.getSharedPreferences("THIRDCUSTOMADSROUNDGIFURL", Context.MODE_PRIVATE);
        thirdCustomAdsRoundGifEditor = thirdCustomAdsRoundGifPrefs.edit();
        thirdCustomAdsRoundGif = thirdCustomAdsRoundGifPrefs.getString("thirdcustomadsroundgif", "");
        thirdCustomAdsRoundGifEditor.putString("thirdcustomadsroundgif", s);
        thirdCustomAdsRoundGifEditor.apply();
    }

    /**
     * The prior half-screen image for slot two goes to secondCustomAdsHalfScreenImage.
     */
    public void setSecondCustomAdsHalfScreenImage(String s) {
        secondCustomAdsHalfScreenImagePrefs = context.getSharedPreferences("SECONDCUSTOMADSHALFSCREENIMAGEURL", Context.MODE_PRIVATE);
        secondCustomAdsHalfScreenImageEditor = secondCustomAdsHalfScreenImagePrefs.edit();
        secondCustomAdsHalfScreenImage = secondCustomAdsHalfScreenImagePrefs.getString("secondcustomadshalfscreenimage", "");
        secondCustomAdsHalfScreenImageEditor.putString("secondcustomadshalfscreenimage", s);
        secondCustomAdsHalfScreenImageEditor.apply();
    }

    public void setThirdCustomAdsBannerImage(String s) {
        thirdCustomAdsBannerImagePrefs = context.getSharedPreferences("THIRDCUSTOMADSBANNERIMAGEURL", Context.MODE_PRIVATE);
        thirdCustomAdsBannerImageEditor = thirdCustomAdsBannerImagePrefs.edit();
        thirdCustomAdsBannerImage = thirdCustomAdsBannerImagePrefs.getString("thirdcustomadsbannerimage", "");
        thirdCustomAdsBannerImageEditor.putString("thirdcustomadsbannerimage", s);
        thirdCustomAdsBannerImageEditor.apply();
    }

    /**
     * Writes SECONDCUSTOMADSFULLSCREENIMAGEURL under key secondcustomadsfullscreenimage.
     */
    public void setSecondCustomAdsFullScreenImage(String s) {
        secondCustomAdsFullScreenImagePrefs = context.getSharedPreferences("SECONDCUSTOMADSFULLSCREENIMAGEURL", Context.MODE_PRIVATE);
        secondCustomAdsFullScreenImageEditor = secondCustomAdsFullScreenImagePrefs.edit();
        secondCustomAdsFullScreenImage = secondCustomAdsFullScreenImagePrefs.getString("secondcustomadsfullscreenimage", "");
        secondCustomAdsFullScreenImageEditor.putString("secondcustomadsfullscreenimage", s);
        secondCustomAdsFullScreenImageEditor.apply();
    }

    /**
     * Writes THIRDCUSTOMADSHALFSCREENIMAGEURL under key thirdcustomadshalfscreenimage; the prior
     * value goes to thirdCustomAdsHalfScreenImage.
     */
    public void setThirdCustomAdsHalfScreenImage(String s) {
        thirdCustomAdsHalfScreenImagePrefs = context.getSharedPreferences("THIRDCUSTOMADSHALFSCREENIMAGEURL", Context.MODE_PRIVATE);
        thirdCustomAdsHalfScreenImageEditor = thirdCustomAdsHalfScreenImagePrefs.edit();
        thirdCustomAdsHalfScreenImage = thirdCustomAdsHalfScreenImagePrefs.getString("thirdcustomadshalfscreenimage", "");
        thirdCustomAdsHalfScreenImageEditor.putString("thirdcustomadshalfscreenimage", s);
        thirdCustomAdsHalfScreenImageEditor.apply();
    }

    /**
     * Writes THIRDCUSTOMADSFULLSCREENIMAGEURL under key thirdcustomadsfullscreenimage; the field
     * gets "" on the first ever call.
     */
    public void setThirdCustomAdsFullScreenImage(String s) {
        thirdCustomAdsFullScreenImagePrefs = context.getSharedPreferences("THIRDCUSTOMADSFULLSCREENIMAGEURL", Context.MODE_PRIVATE);
        thirdCustomAdsFullScreenImageEditor = thirdCustomAdsFullScreenImagePrefs.edit();
        thirdCustomAdsFullScreenImage = thirdCustomAdsFullScreenImagePrefs.getString("thirdcustomadsfullscreenimage", "");
        thirdCustomAdsFullScreenImageEditor.putString("thirdcustomadsfullscreenimage", s);
        thirdCustomAdsFullScreenImageEditor.apply();
    }

    /**
     * Stores slot three's link; getThirdCustomAdsUrl reads it back from the same THIRDCUSTOMADSURL
     * file.
     */
    public void setThirdCustomAdsUrl(String s) {
        thirdCustomAdsUrlPrefs = context.getSharedPreferences("THIRDCUSTOMADSURL", Context.MODE_PRIVATE);
        thirdCustomAdsUrlEditor = thirdCustomAdsUrlPrefs.edit();
        thirdCustomAdsUrl = thirdCustomAdsUrlPrefs.getString("thirdcustomadsurl", "");
        thirdCustomAdsUrlEditor.putString("thirdcustomadsurl", s);
        thirdCustomAdsUrlEditor.apply();
    }
}
