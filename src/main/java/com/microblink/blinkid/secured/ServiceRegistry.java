/*
 * Holds one shared instance each of five service types in public static fields that any code may
 * reassign. The getters read the field at call time, so a reassignment changes what every later
 * call returns.
 */
package com.microblink.blinkid.secured;

public final class ServiceRegistry {

    public static SensorConfig sensorConfig = SensorConfig.DEFAULT;
    /**
     * Unlike the other fields, which start at a DEFAULT instance, this one starts at EMPTY.
     */
    public static Sentinel stateMachine = Sentinel.EMPTY;
    public static FrameSource frameSource = FrameSource.DEFAULT;
    public static Loader loader = Loader.DEFAULT;
    public static ResultSink resultSink = ResultSink.DEFAULT;

    public static SensorConfig getSensorConfig() {
        return sensorConfig;
    }

    public static Sentinel getStateMachine() {
        return stateMachine;
    }

    public static FrameSource getFrameSource() {
        return frameSource;
    }

    public static Loader getLoader() {
        return loader;
    }

    public static ResultSink getResultSink() {
        return resultSink;
    }
}
