// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), which no registry serves and whose
// service this build cannot reach: which avatar the chat shows.
package com.sobot.chat.api.enumtype;

public enum SobotChatAvatarDisplayMode {
    Default, ShowFixedAvatar, ShowCompanyAvatar
}
