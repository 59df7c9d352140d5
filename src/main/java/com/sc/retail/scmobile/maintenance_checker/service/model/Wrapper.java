/*
 * Groups one DeviceInfo per platform under the iphone, android and blackberry fields. Each
 * DeviceInfo carries the allowed versions, an update URL and a messages map. Every accessor pair
 * reads or replaces the field reference directly, with no validation, so an entry that was never
 * set stays null.
 */
package com.sc.retail.scmobile.maintenance_checker.service.model;

public class Wrapper {

    /**
     * The fully qualified type is the same DeviceInfo the accessors use, since both are in this
     * package.
     */
    public com.sc.retail.scmobile.maintenance_checker.service.model.DeviceInfo iphone;
    public com.sc.retail.scmobile.maintenance_checker.service.model.DeviceInfo android;
    public com.sc.retail.scmobile.maintenance_checker.service.model.DeviceInfo blackberry;

    /**
     * 
     * @return
     *     The iphone
     */
    public DeviceInfo getIphone() {
        return iphone;
    }

    /**
     * 
     * @param iphone
     *     The iphone
     */
    public void setIphone(DeviceInfo iphone) {
        this.iphone = iphone;
    }

    /**
     * 
     * @return
     *     The android
     */
    public DeviceInfo getAndroid() {
        return android;
    }

    /**
     * 
     * @param android
     *     The android
     */
    public void setAndroid(DeviceInfo android) {
        this.android = android;
    }

    /**
     * 
     * @return
     *     The blackberry
     */
    public DeviceInfo getBlackberry() {
        return blackberry;
    }

    /**
     * 
     * @param blackberry
     *     The blackberry
     */
    public void setBlackberry(DeviceInfo blackberry) {
        this.blackberry = blackberry;
    }

}
