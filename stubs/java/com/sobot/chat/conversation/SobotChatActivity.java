// Stand-in for the Sobot customer-service chat SDK (com.sobot.chat), which no registry serves and whose
// service this build cannot reach: the chat screen. There is no chat service here, so it tells the user the
// service is offline and closes (result RESULT_CANCELED). Must be declared in the manifest like the real one.
package com.sobot.chat.conversation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class SobotChatActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Customer service is offline", Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
