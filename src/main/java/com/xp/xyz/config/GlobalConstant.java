/*
 * Holds string constants that name startup view states, download permission entries and the server
 * IP setting.
 */
package com.xp.xyz.config;

public interface GlobalConstant {

    String START_VIEW="startView";//启动页显示状态
    String ADVERTISING_VIEW="advertisingView";

    String DOWNLOAD_ALLOW_FILE_NAME="downloadAllow";//下载许可
    String DOWNLOAD_ALLOW_PARAME_NAME="downloadAllowParame";

    String SERVER_IP="serverIP";

}
