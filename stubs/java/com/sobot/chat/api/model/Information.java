// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), which no registry serves and whose
// service this build cannot reach: the chat settings handed to the chat screen.
package com.sobot.chat.api.model;

import java.io.Serializable;

public class Information implements Serializable {
    private String appkey;
    private boolean hideMenuCamera, hideMenuFile, hideMenuPicture, hideMenuLeave, hideMenuVedio;
    private boolean useRobotVoice, useVoice, hideMenuSatisfaction, showLeftBackPop, showSatisfaction;

    public String getApp_key() { return appkey; }
    public void setApp_key(String appkey) { this.appkey = appkey; }
    public void setAppkey(String appkey) { this.appkey = appkey; }
    public void setHideMenuCamera(boolean v) { hideMenuCamera = v; }
    public void setHideMenuFile(boolean v) { hideMenuFile = v; }
    public void setHideMenuPicture(boolean v) { hideMenuPicture = v; }
    public void setHideMenuLeave(boolean v) { hideMenuLeave = v; }
    public void setHideMenuVedio(boolean v) { hideMenuVedio = v; }
    public void setUseRobotVoice(boolean v) { useRobotVoice = v; }
    public void setUseVoice(boolean v) { useVoice = v; }
    public void setHideMenuSatisfaction(boolean v) { hideMenuSatisfaction = v; }
    public void setShowLeftBackPop(boolean v) { showLeftBackPop = v; }
    public void setShowSatisfaction(boolean v) { showSatisfaction = v; }
}
