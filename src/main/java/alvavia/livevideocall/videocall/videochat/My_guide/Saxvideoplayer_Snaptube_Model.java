/*
 * Holds one record of ad configuration taken from the splash screen's server response, all fields
 * as strings except one Boolean flag. The splash screen creates each record with the no-argument
 * constructor, fills every field through its setter from the JSON key of the same name, and
 * appends it to MyApp.videoplayer_data. Later code in the splash screen reads the public fields
 * directly rather than through the getters, so both access paths reach the same values.
 */
package alvavia.livevideocall.videocall.videochat.My_guide;

/**
 * No field is checked or converted on the way in, so any value set through the setters, including
 * null, is stored exactly as given.
 */
public class Saxvideoplayer_Snaptube_Model {
    public String admob_interid;
    public String admob_appid;
    public String check_ad_banner;
    public String check_ad_native;
    /**
     * The splash screen compares this value against "admob", "fb" and "off" ignoring case, so
     * "AdMob" selects the AdMob path, and any other string sends it straight on to the next
     * screen.
     */
    public String check_ad_splash;
    public String check_ad_start;
    public String check_ad_mainguide;
    public String check_ad_subguide;
    public String check_ad_ad_view_exit;
    /**
     * The splash screen passes fb_inter1 as the placement id when it builds its Facebook
     * interstitial.
     */
    public String fb_inter1;
    public String fb_inter2;
    public String fb_inter3;
    public String fb_inter4;
    public String native_banner1;
    public String native_banner2;
    public String fb_native1;
    public String fb_native2;
    public String fb_native3;
    public String fb_native4;
    /**
     * Because this is a Boolean wrapper it stays null until set, and unboxing a null value into a
     * primitive boolean throws NullPointerException.
     */
    public Boolean check_localad;

    /**
     * Every field starts as null, and the splash screen fills a new record one setter at a time
     * after calling this.
     */
    public Saxvideoplayer_Snaptube_Model(){

    }

    public Boolean getCheck_localad() {
        return check_localad;
    }

    public void setCheck_localad(Boolean check_localad) {
        this.check_localad = check_localad;
    }

    public String getAdmob_interid() {
        return admob_interid;
    }

    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public String getAdmob_appid() {
        return admob_appid;
    }

    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public String getCheck_ad_banner() {
        return check_ad_banner;
    }

    public void setCheck_ad_banner(String check_ad_banner) {
        this.check_ad_banner = check_ad_banner;
    }

    public String getCheck_ad_native() {
        return check_ad_native;
    }

    public void setCheck_ad_native(String check_ad_native) {
        this.check_ad_native = check_ad_native;
    }

    public String getCheck_ad_splash() {
        return check_ad_splash;
    }

    public void setCheck_ad_splash(String check_ad_splash) {
        this.check_ad_splash = check_ad_splash;
    }

    public String getCheck_ad_start() {
        return check_ad_start;
    }

    public void setCheck_ad_start(String check_ad_start) {
        this.check_ad_start = check_ad_start;
    }

    public String getCheck_ad_mainguide() {
        return check_ad_mainguide;
    }

    public void setCheck_ad_mainguide(String check_ad_mainguide) {
        this.check_ad_mainguide = check_ad_mainguide;
    }

    public String getCheck_ad_subguide() {
        return check_ad_subguide;
    }

    public void setCheck_ad_subguide(String check_ad_subguide) {
        this.check_ad_subguide = check_ad_subguide;
    }

    public String getCheck_ad_ad_view_exit() {
        return check_ad_ad_view_exit;
    }

    public void setCheck_ad_ad_view_exit(String check_ad_ad_view_exit) {
        this.check_ad_ad_view_exit = check_ad_ad_view_exit;
    }

    public String getFb_inter1() {
        return fb_inter1;
    }

    public void setFb_inter1(String fb_inter1) {
        this.fb_inter1 = fb_inter1;
    }

    public String getFb_inter2() {
        return fb_inter2;
    }

    public void setFb_inter2(String fb_inter2) {
        this.fb_inter2 = fb_inter2;
    }

    public String getFb_inter3() {
        return fb_inter3;
    }

    public void setFb_inter3(String fb_inter3) {
        this.fb_inter3 = fb_inter3;
    }

    public String getFb_inter4() {
        return fb_inter4;
    }

    public void setFb_inter4(String fb_inter4) {
        this.fb_inter4 = fb_inter4;
    }

    public String getNative_banner1() {
        return native_banner1;
    }

    public void setNative_banner1(String native_banner1) {
        this.native_banner1 = native_banner1;
    }

    public String getNative_banner2() {
        return native_banner2;
    }

    public void setNative_banner2(String native_banner2) {
        this.native_banner2 = native_banner2;
    }

    public String getFb_native1() {
        return fb_native1;
    }

    public void setFb_native1(String fb_native1) {
        this.fb_native1 = fb_native1;
    }

    public String getFb_native2() {
        return fb_native2;
    }

    public void setFb_native2(String fb_native2) {
        this.fb_native2 = fb_native2;
    }

    public String getFb_native3() {
        return fb_native3;
    }

    public void setFb_native3(String fb_native3) {
        this.fb_native3 = fb_native3;
    }

    public String getFb_native4() {
        return fb_native4;
    }

    public void setFb_native4(String fb_native4) {
        this.fb_native4 = fb_native4;
    }

}
