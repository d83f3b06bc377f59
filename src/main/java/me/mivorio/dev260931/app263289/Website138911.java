/*
 * Shows a web page in a WebView, preferring an asset page named by the launching Intent, then
 * state saved before the activity was recreated, then a start URL from string resources. onCreate
 * sets up action bar navigation through ActionBarHelper, attaches the chrome client, web view
 * client and download listener, and enables JavaScript, storage, plugins where supported, and zoom
 * before it chooses the page. The other lifecycle callbacks report each stage to WebLifecycle and
 * pause or resume the WebView and cookie syncing along with the activity. The refresh menu item,
 * captured in onCreateOptionsMenu, both reloads the page and holds the progress spinner that
 * showProgress and hideProgress swap in and out.
 */
package me.mivorio.dev260931.app263289;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Activity that shows a single web page in a WebView.
public class Website138911 extends SherlockActivity {

    /**
     * The web view showing the page
     */
    WebView webView;
    
    /**
     * A ListFactory used to create the menu for navigation
     */
    private static ListFactory menuBuilder = new ListFactory();
    private int retainedIndex = -1;
    
    /**
     * Reference to the progress menu item
     */
    private MenuItem refreshItem;
    /**
     * -1 means no mode has been chosen yet: onCreate asks ActionBarHelper for a mode only while
     * the field still holds -1, and onStart reapplies the result on every start.
     */
    int actionBarMode=-1;
    boolean hasPendingLoad = false;
    /**
     * When true, onCreateOptionsMenu shows the spinner as soon as refreshItem has been found.
     */
    boolean showProgressOnCreate = false;
    boolean geolocationEnabled = false;
    /**
     * One flag drives four settings together in onCreate: zoom controls, zoom support, overview
     * mode and wide viewport.
     */
    private boolean zoomEnabled = true;
	
    /**
     * Invokes the named no-argument WebView method via reflection.
     * Missing or failing methods are ignored.
     *
     * @param name The method name to invoke
     */
    private void invokeWebViewMethod(String name) {
        if (webView != null) {
            try {
                // getMethod finds only public no-argument methods, inherited ones included; the
                // activity passes "onPause" and "onResume" from its matching callbacks.
                Method method = WebView.class.getMethod(name);
                method.invoke(webView);
            } 
            catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {                        	
            }
        }
    }
    

	// Shows the indeterminate progress ActionBar spinner
	protected final void showProgress() {
		// refreshItem stays null until onCreateOptionsMenu runs, so calls made before then do
		// nothing.
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	// Hides the indeterminate progress ActionBar spinner
	protected final void hideProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}	
	
	@Override
	public void onBackPressed() {
        WebLifecycle.onBackPressed(this);
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The layout must hold a WebView with id webView1, because every later webView call
        // depends on it.
        setContentView(R.layout.website138911);
		
		// Action bar navigation
		if (actionBarMode == -1)
			actionBarMode = ActionBarHelper.getActionBarMode(this);

		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ActionBarHelper.setupActionBar(ab, false, menuBuilder.createList(this, "list"));
			ActionBarHelper.setActionBarMode(ab, actionBarMode);
		}

        // create the cookie sync manager
        CookieSyncManager.createInstance(this);
        // The createInstance call above has to run before onResume and onPause call
        // CookieSyncManager.getInstance.
        webView = (WebView) findViewById(R.id.webView1);

        webView.setWebChromeClient(new ChromeClient138911(this));
        if (geolocationEnabled)
            webView.getSettings().setGeolocationEnabled(true);

        webView.setWebViewClient(new WebViewClient138911(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        
       	webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // setPluginState with the PluginState enum is only called above ECLAIR_MR1, where that API
        // exists.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }

        // enable zoom
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setSupportZoom(zoomEnabled);
        // With wide viewport and overview mode on, pages lay out at full width and open zoomed out
        // to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);

        // listener for file downloads
        webView.setDownloadListener(new DownloadListener138911(this));
        
		String content = "";
		Intent i = getIntent();
        if (i != null) {
            // A missing extra gives null, which the next check treats the same as an empty string.
            content = i.getStringExtra("me.mivorio.dev260931.app263289.NAVIGATION_PAGE");
        }
        if (content != null && !content.equals("")) {
            content = "file:///android_asset/Website138911" + content;
            webView.loadUrl(content);
        }
		else if (savedInstanceState != null) {
			// This branch runs only when no page was requested: a recreated activity restores its
			// history and page from the Bundle filled by onSaveInstanceState instead of loading
			// again.
			webView.restoreState(savedInstanceState);
		} else {
			content = getString(R.string.Website138911_webview_content);
            webView.loadUrl(content);
		}

        WebLifecycle.onCreated();
        
        Tracker.track(this);

	}

	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case 0:
			// DialogFactory builds dialog id 0, and every other id goes to the framework default.
			dialog = DialogFactory.createDialog(this);
			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}

		return dialog;
	}	

	@Override
	public boolean onCreateOptionsMenu(com.actionbarsherlock.view.Menu menu) {
		
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);

		// inflate default menu
		inflater.inflate(R.menu.default_options_menu, menu);

		// keep local reference so can swap out later
		refreshItem = menu.findItem(R.id.refresh);
		if (showProgressOnCreate) {
			showProgress();
		}
		return super.onCreateOptionsMenu(menu);
	}

    @Override
    protected void onDestroy() {
        WebLifecycle.onDestroyed();
        super.onDestroy();
    }


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Back walks the WebView history first: with two earlier pages, two presses go back inside
		// the page and the third is passed to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
		    webView.goBack();
		    result = true;
		}
		else {
		    result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retValue = false;
		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			// The item is reported as handled even when webView is null and nothing was reloaded.
			retValue = true;
			break;
			
		default:
			// Let the action bar helper handle the item first, otherwise
			// call the default processing.
			if (ActionBarHelper.onMenuItemSelected(this, item)) {
				return true; // handled it
			}
			retValue = super.onOptionsItemSelected(item);
			break;
		}
		return retValue;
	}

	@Override
	protected void onPause() {
        // WebLifecycle is told first, then the WebView is paused and cookie syncing stops, which
        // reverses the order used in onResume.
        WebLifecycle.onPausing();
        WebLifecycle.onPaused();

		super.onPause();
	
		invokeWebViewMethod("onPause");
		
		CookieSyncManager.getInstance().stopSync();
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		invokeWebViewMethod("onResume");
		
		CookieSyncManager.getInstance().startSync();

        WebLifecycle.onResumed(this);
	}
	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
       super.onSaveInstanceState(outState);
       // Puts the WebView history into the same Bundle that onCreate later passes to restoreState.
       webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();
		
		WebLifecycle.onStarted();

		// apply the configured action bar mode
		ActionBar ab = getSupportActionBar();
		// ab may be null here, and it is passed on regardless.
		ActionBarHelper.applyActionBarMode(ab, actionBarMode);
	}
	

	@Override
	protected void onStop() {
		super.onStop();
		
		WebLifecycle.onStopped();
	}

}
