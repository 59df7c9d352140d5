// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use. See README "Stand-ins".
package com.adobe.marketing.mobile;

public class GriffonSession {
}
