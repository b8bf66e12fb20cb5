package talroVel.module.more;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrodor.R;

/**
 * Lists the other apps from AppInfoManager through MoreAdapt; a row's select view opens its
 * market page.
 */
public class MoreActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		final Window window = getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.more);

		final TextView barTextView = (TextView) findViewById(R.id.bar);
		barTextView.setText(getTitle());

		final ListView listView = (ListView) findViewById(R.id.listView);
		final MoreAdapt moreAdapt = new MoreAdapt(this);

		// Without any app list (no answer and nothing saved) the adapter has no rows to give.
		if (listView != null && moreAdapt.isValid())
		{
			listView.setAdapter(moreAdapt);
			listView.setDividerHeight(-1);
			listView.setCacheColorHint(0);
		}

		ImageView backButton = (ImageView) findViewById(R.id.back_button);
		if (backButton != null)
		{
			backButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					finish();
				}
			});
			backButton.setSoundEffectsEnabled(true);
		}
	}

}
