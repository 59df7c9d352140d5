// Stand-in for com.qualevik.face.quality.DaonFaceQuality: the face quality module of the face SDK (not served). The app only
// checks that it is on the class path (RecognizerUtils.isSupportedDevice with focusEnabled).
package com.qualevik.face.quality;

public class DaonFaceQuality {
}
