// Stand-in for the device-profiling SDK (TrustDefender, not served; the real one profiles against its own server).
package com.dalsalio.TrustDefender;

public enum TMXStatusCode {
    TMX_OK,
    TMX_NotYet,
    TMX_Connection_Error,
    TMX_HostNotFound_Error,
    TMX_NetworkTimeout_Error,
    TMX_Internal_Error,
    TMX_Interrupted_Error,
    TMX_InvalidOrgID,
    TMX_InvalidFPServer
}
