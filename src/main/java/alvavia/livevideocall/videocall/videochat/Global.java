/*
 * Holds mutable static section tags; GuideMainMenuActivity copies one into check just before it
 * opens MainLivestreamActivity, so check records the last section chosen.
 */
package alvavia.livevideocall.videocall.videochat;

public class Global {

    public static String check = "Check";
    public static String chatwithgirls = "Chat_with_Girls";
    public static String beautifulGirls = "beautiful_girls";
    public static String videochat = "Video_Chat";
    public static String livestrem = "Live_stream";
    public static String videocall = "Video_Call";
    public static String coolvideoCall = "cool_video_call";
}
