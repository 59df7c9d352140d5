/*
 * Plain data holder for the settings object inside SettingsWrapper. It holds per-platform device
 * entries, a disabled-feature list and a master switch. The getters return the stored references
 * directly, and the setters replace them without checks or copies.
 */
package com.sc.retail.scmobile.maintenance_checker.service.model;

import java.util.List;

public class Settings {

    /**
     * Holds one DeviceInfo per platform; see Wrapper.
     */
    public Wrapper wrapper;
    /**
     * The element type is left open as List<?>, so a caller must cast whatever it reads.
     */
    public List<?> disabledFeatures;
    /**
     * Bundles the messages, start and end dates and ibankUrl of one MasterSwitch entry.
     */
    public MasterSwitch masterSwitch;

    /**
     * 
     * @return
     *     The wrapper
     */
    public Wrapper getWrapper() {
        return wrapper;
    }

    /**
     * 
     * @param wrapper
     *     The wrapper
     */
    public void setWrapper(Wrapper wrapper) {
        this.wrapper = wrapper;
    }

    /**
     * 
     * @return
     *     The disabledFeatures
     */
    public List<?> getDisabledFeatures() {
        return disabledFeatures;
    }

    /**
     * 
     * @param disabledFeatures
     *     The disabledFeatures
     */
    public void setDisabledFeatures(List<?> disabledFeatures) {
        this.disabledFeatures = disabledFeatures;
    }

    /**
     * 
     * @return
     *     The masterSwitch
     */
    public MasterSwitch getMasterSwitch() {
        return masterSwitch;
    }

    /**
     * 
     * @param masterSwitch
     *     The masterSwitch
     */
    public void setMasterSwitch(MasterSwitch masterSwitch) {
        this.masterSwitch = masterSwitch;
    }

}
