/*
 * Adapts the static ElfHonorAdapt list into honor rows for a ListView. The constructor decodes the
 * seven drawables once, indexed by the constants, so all rows share them. getView reuses recycled
 * rows through a ViewSet holder kept in the view tag. It then picks the cup image from the
 * completion degree and the frame image from the row's place in the list. setElfHonorAdapt must be
 * called before the list asks for its count, because getCount reads the static field directly.
 */
package talroVel.module.honor;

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

public class HonorListAdapt extends BaseAdapter
{
	private LayoutInflater mInflater;

	/**
	 * These values index mIds and mBitmapDrawables, so their order must match the order of mIds.
	 */
	protected final int UP_INDEX = 0, MID_INDEX = 1, DOWN_INDEX = 2,
			ALL_INDEX = 3, UNLOAD_INDEX = 4, UNLOCK = 5, LOCK = 6;

	private int[] mIds =
	{ R.drawable.award_item_rect_up, R.drawable.award_item_rect_mid,
			R.drawable.award_item_rect_down, R.drawable.award_item_rect_all,
			R.drawable.award_unload_icon, R.drawable.award_cup_light,
			R.drawable.award_cup_dark };

	private BitmapDrawable[] mBitmapDrawables;

	/**
	 * Being static, it is shared by every adapter instance and stays set after the activity ends.
	 */
	private static ElfHonorAdapt mElfHonorAdapt;

	public static void setElfHonorAdapt(ElfHonorAdapt elfHonorAdapt)
	{
		HonorListAdapt.mElfHonorAdapt = elfHonorAdapt;
	}

	public HonorListAdapt(Activity context)
	{
		super();

		this.mInflater = context.getLayoutInflater();

		final Resources resources = context.getResources();
		TypedValue value = new TypedValue();
		BitmapFactory.Options opts = new BitmapFactory.Options();
		mBitmapDrawables = new BitmapDrawable[mIds.length];
		for (int i = 0; i < mIds.length; i++)
		{

			// Reads the resource's own density and uses it as the target density, so the bitmap is
			// decoded without scaling to the screen.
			resources.getValue(mIds[i], value, true);

			opts.inTargetDensity = value.density;

			Bitmap bitmap = BitmapFactory.decodeResource(resources, mIds[i], opts);

			mBitmapDrawables[i] = new BitmapDrawable(bitmap);
		}

	}

	@Override
	public int getCount()
	{
		return mElfHonorAdapt.size();
	}

	@Override
	public ElfHonorAdapt.IElfHonorItem getItem(int position)
	{
		return mElfHonorAdapt.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		System.err.println("getView");
		ViewSet viewSet;
		// A null convertView means there is no recycled row. The row is inflated and its child
		// views are cached in the tag, so findViewById runs once per row.
		if (convertView == null)
		{
			viewSet = new ViewSet();
			convertView = mInflater.inflate(R.layout.honor_item, null, false);
			viewSet.icon = (ImageView) convertView.findViewById(R.id.icon);
			viewSet.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
			viewSet.select = (ImageView) convertView.findViewById(R.id.select);
			viewSet.background = (ImageView) convertView.findViewById(R.id.background);
			viewSet.title = (TextView) convertView.findViewById(R.id.title);
			viewSet.description = (TextView) convertView.findViewById(R.id.description);

			viewSet.description.setSingleLine(false);
			viewSet.description.setMarqueeRepeatLimit(6);

			convertView.setTag(viewSet);
		}
		else
		{
			viewSet = (ViewSet) convertView.getTag();
		}

		ElfHonorAdapt.IElfHonorItem elfHonorItem = getItem(position);

		// A degree of 100 or more shows the lit cup, and for example 99.5 shows the dark one.
		if (elfHonorItem.getCompleteDegree() >= 100)
		{
			viewSet.icon.setBackgroundDrawable(mBitmapDrawables[UNLOCK]);
		}
		else
		{
			viewSet.icon.setBackgroundDrawable(mBitmapDrawables[LOCK]);
		}
		viewSet.title.setText(elfHonorItem.getTitle());
		viewSet.description.setText(elfHonorItem.getDescription());
		viewSet.description.requestLayout();
		viewSet.select.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
			}
		});

		// A single item gets the all-round frame. With three items, position 0 gets the top frame,
		// 2 the bottom and 1 the middle, and with two items they get top and bottom.
		if (getCount() == 1)
		{
			viewSet.background.setBackgroundDrawable(mBitmapDrawables[ALL_INDEX]);
		}
		else
		{
			if (position == 0)
			{
				viewSet.background.setBackgroundDrawable(mBitmapDrawables[UP_INDEX]);
			}
			else if (position == getCount() - 1)
			{
				viewSet.background.setBackgroundDrawable(mBitmapDrawables[DOWN_INDEX]);
			}
			else
			{
				viewSet.background.setBackgroundDrawable(mBitmapDrawables[MID_INDEX]);
			}
		}

		return convertView;
	}

	/**
	 * Holds a row's child views so a recycled row does not need to search its layout again.
	 */
	private class ViewSet
	{
		ImageView background, select, icon;

		TextView title, description;
	}

}
