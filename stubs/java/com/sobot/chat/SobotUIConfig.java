// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), which no registry serves and whose
// service this build cannot reach: chat colours.
package com.sobot.chat;

public class SobotUIConfig {
    public static int sobot_chat_right_bgColor = -1;
}
