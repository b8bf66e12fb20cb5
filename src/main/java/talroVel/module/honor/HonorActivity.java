/*
 * Shows the honor list full screen. onCreate hides the title, sets the fullscreen and
 * keep-screen-on flags, loads the "more" layout and writes the activity title into the bar. It
 * then fills the list with a HonorListAdapt under a header image that cannot be selected. The
 * adapter reads its items from HonorListAdapt's static field, so that field must be set before
 * this activity starts, and the back image finishes the activity.
 */
package talroVel.module.honor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrodor.R;

public class HonorActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the framework throws.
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
		final HonorListAdapt honorListAdapt = new HonorListAdapt(this);

		// The header and the adapter are attached only when the layout contains a list.
		if (listView != null)
		{
			final View headView = getLayoutInflater().inflate(
					R.layout.honor_item2, null, false);
			((ImageView) headView.findViewById(R.id.image))
					.setImageResource(R.drawable.award_honor_title);

			// Passing false makes the header not selectable. It is added before setAdapter, which
			// older platform versions require.
			listView.addHeaderView(headView, null, false);
			listView.setAdapter(honorListAdapt);

			listView.setDividerHeight(-1);
			// A transparent cache hint lets the background show through while the list scrolls.
			listView.setCacheColorHint(0);
		}

		ImageView backButton = (ImageView) findViewById(R.id.back_button);
		if (backButton != null)
		{
			View.OnClickListener backButtonOnClickListener = new View.OnClickListener()
			{

				@Override
				public void onClick(View v)
				{
					finish();
				}
			};
			backButton.setOnClickListener(backButtonOnClickListener);
			backButton.setSoundEffectsEnabled(true);
		}
	}

}
