/*
 * Shares plain text to a WeChat chat session through the WeChat open SDK, and builds simple
 * AlertDialogs. The static api is created at class load from the application context and appId.
 * Before each send, registerWx registers appId once, and a "reg_wx" preference flag records that
 * it has done so. Both dialog helpers show nothing and return null when given an Activity that is
 * finishing.
 */
package com.soldania.epg.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.soldania.epg.android.EpgApplication;
import com.soldania.epg.android.util.PreferenceUtil;
import com.soldania.epg.android.util.StringUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

public class WxShareHelper {
    
    /**
	 * 微信 appId
	 */
    public static final String appId = "YOUR_WX_APP_ID";
    
    /**
     * Created during class initialization, so EpgApplication.getAppContext() must already be
     * non-null when the class is first used.
     */
    private static IWXAPI api = WXAPIFactory.createWXAPI(EpgApplication.getAppContext(), appId);
    
    /**
     * 注册微信
     */
    private static void registerWx(){
        // Registration runs once on a separate api made with a null app id, after which the stored
        // flag skips it for as long as the preference persists.
        boolean regWx = PreferenceUtil.getBoolean("reg_wx", false, EpgApplication.getAppContext());
        if(!regWx){
            IWXAPI msgApi = WXAPIFactory.createWXAPI(EpgApplication.getAppContext(), null);
            msgApi.registerApp(appId);
            PreferenceUtil.putBoolean("reg_wx", true, EpgApplication.getAppContext());
        }
    }
    
    /**
     * 
     * <p>方法描述：发送文字到微信<p>
     * @param text
     */
    public static void shareText(String text){
        // Empty text returns before any registration or send.
        if(StringUtil.isEmpty(text))
        {
            return;
        }
        registerWx();  
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj; 
        // The same text serves as both the message content and its description.
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();        
        req.transaction = buildTransaction("text");  
        req.message = msg; 
        // WXSceneSession sends to a single chat rather than to the timeline.
        req.scene=SendMessageToWX.Req.WXSceneSession;  
        api.sendReq(req);
    }
    
    // *************************************************
    // 辅助方法
    // *************************************************
    
    /**
     * 创建唯一标识
     * 
     * @param type
     *        微信类型
     *        
     * @return
     *         唯一标识
     */
    private static String buildTransaction(final String type){
        // A type of "text" at millisecond 12345 gives "text12345", so two calls in the same
        // millisecond get the same id.
        return type ==null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    
    /**
     * 
     * <p>方法描述：展示提示框<p>
     * @param message
     * @param title
     * @return
     */
    public static AlertDialog showAlert(Context context, String message, String title){
        AlertDialog alert = null;        
        // A finishing Activity skips the dialog and leaves alert null; other contexts always get a
        // shown dialog.
        if(context instanceof Activity && ((Activity)context).isFinishing()){            
        }
        else{
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle(title);
            dialog.setMessage(message); 
            // The positive button has an empty label, and clicking it cancels the dialog through
            // DialogCancelListener.
            dialog.setPositiveButton("", new DialogCancelListener());
            alert = dialog.create();
            alert.show();
        }
        return alert;
    }
    
    /**
     * 
     * <p>方法描述：自定义提示框<p>
     * @param context
     * @param title
     * @param contentView
     * @param positiveText
     * @param negativeText
     * @param positiveListener
     * @param negativeListener
     * @return
     */
    public static AlertDialog showCustomAlert(Context context, String title, View contentView, String positiveText,
            String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener){
        AlertDialog alert = null;
        if(context instanceof Activity && ((Activity)context).isFinishing()){            
        }
        else{
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle(title);
            dialog.setView(contentView);
            // Null listeners are allowed, and a button without one just closes the dialog.
            dialog.setPositiveButton(positiveText, positiveListener);
            dialog.setNegativeButton(negativeText, negativeListener);
            alert = dialog.create();
            alert.show();
        }
        return alert;
    }

}
