/*
 * Keeps an ordered, growable list of honor items for the honor screen. Items come from the
 * constructor's varargs or from add, and are read back by index through size and get. Each item
 * gives a title, a description and a completion degree, and ElfHonorItem is a plain mutable holder
 * for these three values.
 */
package talroVel.module.honor;

import java.util.ArrayList;

public class ElfHonorAdapt
{

	private final ArrayList<IElfHonorItem> mList = new ArrayList<IElfHonorItem>();

	/**
	 * Adds the given items in argument order, and with no arguments the list starts empty.
	 */
	public ElfHonorAdapt(IElfHonorItem... items)
	{
		for (IElfHonorItem item : items)
		{
			mList.add(item);
		}
	}

	public final void add(IElfHonorItem elfHonorItem)
	{
		mList.add(elfHonorItem);
	}

	public final int size()
	{
		return mList.size();
	}

	/**
	 * The index must lie in 0..size()-1, or ArrayList throws IndexOutOfBoundsException.
	 */
	public final IElfHonorItem get(int index)
	{
		return mList.get(index);
	}

	public interface IElfHonorItem
	{
		public String getTitle();

		public String getDescription();

		/**
		 * The honor list treats a value of 100 or more as complete.
		 */
		public float getCompleteDegree();
	}

	public static class ElfHonorItem implements IElfHonorItem
	{
		private String title;

		private String description;

		private float completeDegree;

		public ElfHonorItem(String title, String description,
				float completeDegree)
		{
			this.title = title;
			this.description = description;
			this.completeDegree = completeDegree;
		}

		@Override
		public float getCompleteDegree()
		{
			return completeDegree;
		}

		@Override
		public String getDescription()
		{
			return description;
		}

		@Override
		public String getTitle()
		{
			return title;
		}

		public void setCompleteDegree(float completeDegree)
		{
			this.completeDegree = completeDegree;
		}

		public void setTitle(String title)
		{
			this.title = title;
		}

		public void setDescription(String description)
		{
			this.description = description;
		}

	}
}
