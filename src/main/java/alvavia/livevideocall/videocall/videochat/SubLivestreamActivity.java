/*
 * Shows one of three guide texts on MainLivestreamActivity's screen, picking the title and body by
 * the value of Global.check that the sub menu tile set before opening it.
 */
package alvavia.livevideocall.videocall.videochat;

import android.os.Bundle;

/**
 * Shows one of the sub menu's three info texts, chosen by Global.check, on the layout and with the
 * native ad of MainLivestreamActivity.
 */
public class SubLivestreamActivity extends MainLivestreamActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The parent's setup runs first, so the texts set below replace whatever it put into
        // detail and smsdetail.
        super.onCreate(savedInstanceState);
        // The three values are checked in order with equals; a Global.check matching none of them
        // leaves both texts as the parent set them.
        if (Global.check.equals(Global.beautifulGirls)) {
            detail.setText("How to meet new friends?");
            smsdetail.setText("Open the app and sign in with your phone number. \n\nBrowse the people who are online now and tap a profile to say hello. \n\nBe polite and respectful, and share only what you are happy to share with someone you have just met.");
        } else if (Global.check.equals(Global.chatwithgirls)) {
            detail.setText("How to start a chat?");
            smsdetail.setText("Pick a contact and tap the message icon to start a chat. \n\nYou can send text, photos, emoji and stickers, and switch to a voice or video call at any time from the top of the chat.");
        } else if (Global.check.equals(Global.coolvideoCall)) {
            detail.setText("How to make a good video call?");
            smsdetail.setText("Use Wifi or a strong 4G connection for a clear picture. \n\nHold the phone at eye level, face the light and find a quiet place. \n\nTap the camera icon during the call to switch between the front and the back camera.");
        }
    }
}
