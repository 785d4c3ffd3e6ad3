/*
 * Shows the page at GlobalVars.webaddress in an embedded WebView, with buttons to close the screen
 * and to step back and forward through the page history. As on the about screen, the display is
 * measured into GlobalVars before the buttons are sized from it, and the views are looked up
 * before they are configured.
 */
package com.branevia.TheLogosQuizTABLET_PHONE;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 *	This is the A_Webview class, handles the webview
 *
 */


public class A_Webview extends Activity {


private ImageButton iv_back,iv_backweb,iv_forwardweb;
private WebView webView;

@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);

      	GetDimensions();
      	GetViews();
      	SetWebView();
      	ScaleGFX();
      	
      	SetOnClicks();
      	
    }
    
    /**
     * Stores the display's pixel size in the shared GlobalVars fields that ScaleGFX then reads.
     */
    private void GetDimensions()
    {
      	DisplayMetrics metrics = new DisplayMetrics();
      	getWindowManager().getDefaultDisplay().getMetrics(metrics);
      	GlobalVars.height=metrics.heightPixels;
      	GlobalVars.width=metrics.widthPixels;	
      	
      	
    }
    
    
    public void GetViews(){
           	
     	iv_back							=	(ImageButton)		findViewById(R.id.imageViewA_Webview_Back);
     	iv_backweb						=	(ImageButton)		findViewById(R.id.imageViewA_Webview_backbrowser);
     	iv_forwardweb					=	(ImageButton)		findViewById(R.id.imageViewA_Webview_forwardbrowser);
     	webView                         =   (WebView)           findViewById(R.id.webView1);
    	
    }
    
    /**
     * JavaScript is enabled and may open windows, while form data and passwords are not saved; the
     * address comes from GlobalVars, so it must be set before this screen starts.
     */
    private void SetWebView()
    {
    	webView.getSettings().setJavaScriptEnabled(true);
    	webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    	webView.getSettings().setSaveFormData(false);
    	webView.getSettings().setSavePassword(false);
    	webView.loadUrl(GlobalVars.webaddress);
    	
    }
    
    
    
    /**
     * The three buttons form a row of squares each width/12 across, separated by width/40 gaps,
     * and the web view fills the rest below; for a width of 800 that gives 66 px buttons with 20
     * px gaps.
     */
    private void ScaleGFX()
    {

      	   	//iv_back
    	  	RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(GlobalVars.width/12,GlobalVars.width/12);
    	   	iv_back.setLayoutParams(lp1);
    	   	
    	   	//iv_backweb
    	  	RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(GlobalVars.width/12,GlobalVars.width/12);
          	lp11.addRule(RelativeLayout.RIGHT_OF,R.id.imageViewA_Webview_Back);
          	lp11.setMargins(GlobalVars.width/40, 0, 0, 0);
    	   	iv_backweb.setLayoutParams(lp11);
    	   	
    	   	//iv_forwardweb
    	  	RelativeLayout.LayoutParams lp12 = new RelativeLayout.LayoutParams(GlobalVars.width/12,GlobalVars.width/12);
          	lp12.addRule(RelativeLayout.RIGHT_OF,R.id.imageViewA_Webview_backbrowser);
          	lp12.setMargins(GlobalVars.width/40, 0, 0, 0);
    	   	iv_forwardweb.setLayoutParams(lp12);
    	   	
    	   	//webview
    	  	RelativeLayout.LayoutParams lp13 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
          	lp13.addRule(RelativeLayout.BELOW,R.id.imageViewA_Webview_Back);
    	   	webView.setLayoutParams(lp13);
    	   	
    	   	
    	   	
    }
	
	@Override
	public void onResume()
	{
		super.onResume();
	}
	
    @Override
    public void onPause() {
        super.onPause();
    }
    
    
    public void SetOnClicks()
    {
		 // Unlike the about screen's back button this one returns true on touch down, consuming
		 // the event, and closes without playing a sound.
		 iv_back.setOnTouchListener(new View.OnTouchListener() {
			 @Override
			 public boolean onTouch(View v, MotionEvent event) {
				 boolean result = false;
				 if (event.getAction()==MotionEvent.ACTION_DOWN) {
					 result=true;
					 finish();
				 }
				 return result;
			 }
		 });	
    }
    
    
    /**
     * Back and forward move through the WebView's own history; any exception is swallowed so a
     * failed step leaves the page as it is.
     */
    public void clickbackweb(View view)
    {
    	try{
    		webView.goBack();
    	} catch (Exception e){}

    }
    public void clickforwardweb(View view)
    {
    	try{
    		webView.goForward();
    	} catch (Exception e){}
    }
  
}
