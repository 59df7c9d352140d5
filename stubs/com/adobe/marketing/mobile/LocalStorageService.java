// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
package com.adobe.marketing.mobile;

public interface LocalStorageService {
    interface DataStore {
        void remove(String key);
    }
}
