/*
 * Supplies the rows of a list of promoted apps from the array that AppInfoManager returns.
 * AppInfoManager hands that array back while worker threads are still filling its slots. Null
 * slots are therefore drawn as "loading" rows. The constructor decodes the row backgrounds and the
 * placeholder icon once, then starts a CheckThread that polls every 200 ms. When more slots are
 * filled, CheckThread calls notifyDataSetChanged on the UI thread, so rows switch from placeholder
 * to real content as loading goes on.
 */
package talroVel.module.more;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrodor.R;

import talroVel.module.Redirect;
import talroVel.module.promote.AppInfo;
import talroVel.module.promote.AppInfoManager;

public class MoreAdapt extends BaseAdapter {
	/**
	 * These five indexes point into mIds and mBitmapDrawables, so their values must match the
	 * order of the entries in mIds.
	 */
	private final int UP_INDEX = 0;
	private final int MID_INDEX = 1;
	private final int DOWN_INDEX = 2;
	private final int ALL_INDEX = 3;
	private final int UNLOAD_INDEX = 4;

	private int mIds[] = { R.drawable.award_item_rect_up,
			R.drawable.award_item_rect_mid, R.drawable.award_item_rect_down,
			R.drawable.award_item_rect_all, R.drawable.award_unload_icon };

	private BitmapDrawable mBitmapDrawables[];
	private LayoutInflater mInflater;
	private Activity mActivity;
	private AppInfo mAppInfos[];
	/**
	 * Number of non-null slots seen at the last check; CheckThread refreshes the list only when
	 * the current count is above it.
	 */
	private int mLastValidCount = 0;

	public MoreAdapt(Activity context) {
		mActivity = context;
		mInflater = context.getLayoutInflater();
		Resources res = context.getResources();
		TypedValue value = new TypedValue();
		BitmapFactory.Options opts = new BitmapFactory.Options();
		mBitmapDrawables = new BitmapDrawable[mIds.length];
		for (int i = 0; i < mIds.length; i++) {
			// Setting inTargetDensity to the resource's own density makes the decode skip density
			// scaling, so each bitmap keeps its file's pixel size.
			res.getValue(mIds[i], value, true);
			opts.inTargetDensity = value.density;
			Bitmap bmp = BitmapFactory.decodeResource(res, mIds[i], opts);
			mBitmapDrawables[i] = new BitmapDrawable(bmp);
		}
		// Slots in this array may still be null, because each one is filled later by its own
		// loader thread in AppInfoManager.
		mAppInfos = AppInfoManager.getSingleton(context).getAppInfos();


		// With no array there is nothing to poll, so no CheckThread is started and isValid reports
		// false.
		if (mAppInfos != null) {
			mLastValidCount = getValidCount();
			new CheckThread().start();
		}

	}

	protected final boolean isValid() {
		return mAppInfos != null;
	}

	/**
	 * Counts the filled slots; for example, {a, null, b} gives 2.
	 */
	private int getValidCount() {
		int res = 0;
		for (int i = 0; i < mAppInfos.length; ++i) {
			if (mAppInfos[i] != null) {
				res++;
			}
		}
		return res;
	}

	@Override
	public int getCount() {
		// Counts every slot, including those still loading, so a placeholder row appears for each
		// one.
		return mAppInfos.length;
	}

	@Override
	public AppInfo getItem(int position) {

		return mAppInfos[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A row is inflated once and its child views are cached in a ViewSet tag; recycled rows
		// reuse that tag instead of calling findViewById again.
		if (convertView == null) {
			ViewSet vs = new ViewSet();
			convertView = mInflater.inflate(R.layout.more_item, null, false);
			vs.icon = (ImageView) convertView.findViewById(R.id.icon);
			vs.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			vs.select = (ImageView) convertView.findViewById(R.id.select);
			vs.background = (ImageView) convertView
					.findViewById(R.id.background);
			vs.title = (TextView) convertView.findViewById(R.id.title);
			vs.description = (TextView) convertView
					.findViewById(R.id.description);

			vs.description.setSingleLine(false);
			vs.description.setMarqueeRepeatLimit(6);

			convertView.setTag(vs);
		}
		ViewSet cur_vs = (ViewSet) convertView.getTag();
		final AppInfo info = getItem(position);
		if (info != null) {
			cur_vs.icon.setImageBitmap(info.getIcon());
			cur_vs.title.setText(info.getName());
			cur_vs.description.setText(info.getDescription());
			cur_vs.description.requestLayout();
			// The listener is replaced on every bind so that a recycled row opens the market page
			// of the app it now shows.
			cur_vs.select.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Redirect.goToMarket(mActivity, info.getId());
				}
			});
		} else {

			cur_vs.icon.setImageDrawable(mBitmapDrawables[UNLOAD_INDEX]);
			cur_vs.title.setText("loading");
			cur_vs.description.setText("......");
			// An empty listener replaces any listener left from a recycled loaded row, so tapping
			// a loading row does nothing.
			cur_vs.select.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}

		// With three rows, position 0 gets UP, 1 gets MID and 2 gets DOWN; a single row gets the
		// ALL shape.
		if (getCount() == 1) {
			cur_vs.background.setBackgroundDrawable(mBitmapDrawables[ALL_INDEX]);
		} else {
			if (position == 0) {
				cur_vs.background
						.setBackgroundDrawable(mBitmapDrawables[UP_INDEX]);
			} else if (position == (getCount() - 1)) {
				cur_vs.background
						.setBackgroundDrawable(mBitmapDrawables[DOWN_INDEX]);
			} else {
				cur_vs.background
						.setBackgroundDrawable(mBitmapDrawables[MID_INDEX]);
			}
		}

		return convertView;
	}

	private class ViewSet {
		ImageView background;
		ImageView select;
		ImageView icon;
		TextView title;
		TextView description;
	}

	private class CheckThread extends Thread {
		@Override
		public void run() {
			// The loop stops once every slot is filled or the activity is finishing.
			while (mLastValidCount < mAppInfos.length && !mActivity.isFinishing()) {
				int now_valid_count = getValidCount();
				if (now_valid_count > mLastValidCount) {
					mLastValidCount = now_valid_count;
					// notifyDataSetChanged has to run on the UI thread, so it is posted there from
					// this worker.
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							notifyDataSetChanged();
						}
					});
				}
				try {
					sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
