/*
 * On creation this activity gives its window a transparent background. It then opens a Helpshift
 * conversation hosted by itself, requiring an email and attaching fixed custom metadata.
 */
package com.zaldebex.helpshift.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;

import com.zaldebex.helpshift.HelpshiftExtension;
import com.helpshift.Helpshift;
import com.helpshift.app.ActionBarActivity;

import java.util.HashMap;
import java.util.Map;

public class HelpShiftActivity extends ActionBarActivity {
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    ActionBar bar = this.getActionBar();
	    
	    Log.d("PENE", (bar==null)?"ES NULO":"NO ES NULO");
	    ColorDrawable colorDrawable = new ColorDrawable( Color.TRANSPARENT );
	    
	    getWindow().setBackgroundDrawable(colorDrawable);
	    
	    Log.d(HelpshiftExtension.TAG, "ShowConversation");
		
		// The tag array is empty, so the check below always passes and the metadata goes out with
		// a lifetime value of "111" and no tags.
		String[] tags = {};
		
		HashMap<String, Object> conf = new HashMap<String, Object>();
		conf.put("requireEmail", true);
		
		if (tags != null) {
			Map<String, Object> customMetadata = new HashMap<String, Object>();
			customMetadata.put("lifetimeValue", "111");
			customMetadata.put("hs-tags", tags);
			conf.put("hs-custom-metadata", customMetadata);
		}
		
		Helpshift.showConversation(this, conf);
	}
	
}
