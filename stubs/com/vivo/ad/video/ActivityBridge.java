// Stand-in for the vivo ad SDK: a type the app only declares.
package com.vivo.ad.video;

public class ActivityBridge {
}
