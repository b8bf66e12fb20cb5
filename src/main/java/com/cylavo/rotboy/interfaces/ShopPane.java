/*
 * Runs a shop screen on the game engine: a background sprite with the coin balance, five upgrade
 * rows, and a sliding dialog that spends coins. All state lives in the activity's
 * gameData.gameInfo list, which is read on every draw and written by the row buttons and the
 * dialog; index 51 holds the coin balance. At the edge of what has been bought, a row button opens
 * an UpgradeFrame instead of moving a setting. That dialog's submit takes the price from a C
 * table, widens the stored range and calls the row's checkButtonInfo to refresh its button images.
 * The back key reads the last dialog opened to decide whether to close it or leave the shop.
 */
package com.cylavo.rotboy.interfaces;

import android.view.MotionEvent;

import com.norrodor.R;
import com.cylavo.ironRusher.C;
import com.cylavo.ironRusher.ImageView;
import com.cylavo.ironRusher.MainActivity;

import talroVel.basic.BasicGame;
import talroVel.basic.ElfType;
import talroVel.basic.Frame;
import talroVel.basic.IOnTouch;
import talroVel.basic.Screen;
import talroVel.basic.Sprite;
import talroVel.extend.BitmapBackground;
import talroVel.extend.ElfImageView;
import talroVel.extend.count.ElfCounter;
import talroVel.opengl.draw.DrawHelper;
import talroVel.opengl.draw.Numbers;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the coin-digit renderer for the background and the reference to the newest dialog; the
 * nested sprites reach the activity through mActivity.
 */
public class ShopPane extends BasicGame {

	/**
	 * Kept identical to the copy inside UpgradeFrame, which builds its own Numbers from the same
	 * ids and widths.
	 */
	private int[] num_pic = { 551, 523, 507, 525, 557, 549, 554, 506, 532,
			534 };
	private float[] num_width = { 20, 14, 20, 20, 20, 20, 20, 20, 20, 20 };

	/**
	 * Only ShopBg.draw uses this renderer, and it sets the balance again on every frame before
	 * drawing.
	 */
	private Numbers num = new Numbers(num_pic, num_width,
			Numbers.NumberMode.UNSIGNED);

	/**
	 * The most recently opened dialog, or null until the first one opens; each new dialog replaces
	 * the reference, and onBackKeyDown reads it.
	 */
	public UpgradeFrame mUpgradeFrame;
	private MainActivity mActivity;

	public ShopPane(MainActivity activity) {
		super(activity);

		// This must come before the sprites below, because their constructors read
		// mActivity.gameData and wire buttons to the activity.
		mActivity = activity;

		mActivity.setAdCentreDown();

		// The background goes first, then rows 1 to 5; the row number picks the row's position,
		// its gameInfo slots and the dialog types its buttons open.
		addToBackground(new ShopBg(this, getBackgroundFrame()));
		addToBackground(new ShopLabel(this, getBackgroundFrame(), 1));
		addToBackground(new ShopLabel(this, getBackgroundFrame(), 2));
		addToBackground(new ShopLabel(this, getBackgroundFrame(), 3));
		addToBackground(new ShopLabel(this, getBackgroundFrame(), 4));
		addToBackground(new ShopLabel(this, getBackgroundFrame(), 5));
	}

	/**
	 * If no dialog has ever been opened, back quits through doOnQuit and the base handler.
	 */
	@Override
	public synchronized void onBackKeyDown() {
		if (mUpgradeFrame == null) {
			mActivity.doOnQuit();
			super.onBackKeyDown();
		} else if (mUpgradeFrame != null) {

			// The field keeps the last dialog even after it closes. From then on, back is decided
			// here: a dialog still on screen is sent off instead of leaving, and a finished one
			// lets back quit the shop as above.
			if (mUpgradeFrame.isValid()) {
				// This starts the slide-out; the dialog only turns invalid when mDisCounter ends,
				// so a second back press during the slide dismisses again instead of quitting.
				mUpgradeFrame.setDisMode();
				// On screens at most 480 physical pixels tall, dismissing by back also calls
				// setAdCentreUp; taller screens skip the call and keep what the constructor set.
				if (Screen.physicHeight() <= 480) {
					mActivity.setAdCentreUp();
				}
			} else {
				mActivity.doOnQuit();
				super.onBackKeyDown();
			}

		} else {
			mActivity.doOnQuit();
			super.onBackKeyDown();
		}

	}

	/**
	 * A full-screen background centred on the game area; it owns the two top-right buttons and
	 * draws the coin balance each frame.
	 */
	class ShopBg extends Sprite {

		private ImageView adFree, moreCoins;

		public ShopBg(BasicGame game, Frame frame) {
			super(game, frame, ElfType.BACKGROUND);
			setCentre(C.GAME_WH.x / 2, C.GAME_WH.y / 2);

			adFree = new ImageView(game, frame, ElfType.MEDIUM_SHOT,
					ElfType.BUTTON, 473, 489) {

				@Override
				public void doMoreOnClick() {
					mGame.getSoundManage().playSound(R.raw.click_button);

					// Opens the ad-free purchase dialog (type 0) and stores it in mUpgradeFrame so
					// the back key can dismiss it.
					mUpgradeFrame = new UpgradeFrame(mGame, 0);
					ShopPane.this.add(mUpgradeFrame);
				}

			};

			moreCoins = new ImageView(game, frame, ElfType.MEDIUM_SHOT,
					ElfType.BUTTON, 492, 476) {

				@Override
				public void doMoreOnClick() {
					mGame.getSoundManage().playSound(R.raw.click_button);

					// Hands off to the activity's goToTapjoy; no dialog opens, so back handling
					// stays as it was.
					mActivity.goToTapjoy();
				}

			};

			// The check runs only here, in the constructor, so whether the button is shown depends
			// on slot 55 at the time this sprite was built.
			if (mActivity.gameData.gameInfo.get(55) == 0) {
				adFree.setCentre(620, 70);
				adFree.addToFrame();
			}

			moreCoins.setCentre(620, 120);
			moreCoins.addToFrame();

		}

		@Override
		public void draw(GL10 gl) {
			// The translate subtracts half of C.GAME_WH, the sprite's centre, so the balance lands
			// right-aligned at game position 746,440; bitmap 553 is then placed beside it at
			// 772,440.
			drawBitmapOnCentre(gl, 471);

			num.setNumber(mActivity.gameData.gameInfo.get(51));
			gl.glPushMatrix();
			gl.glTranslatef(746 - C.GAME_WH.x / 2, 440 - C.GAME_WH.y / 2, 0);
			DrawHelper.drawOnRight(gl, num.resids(), num.widths());
			gl.glPopMatrix();
			drawBitmapOnCentre(gl, 553, 772, 440);
		}

	}

	/**
	 * One upgrade row. Types 1 and 2 are five-step level bars in slots 60 and 61 with only an add
	 * button. Types 3, 4 and 5 are two-sided sliders, each with a current value, a lower bound and
	 * an upper bound: 64 with 62 and 63, 67 with 65 and 66, and 70 with 68 and 69.
	 */
	class ShopLabel extends Sprite {

		private ImageView add, sub;
		/**
		 * Row number 1 to 5; any other value gives a row with no position, no buttons on the frame
		 * and nothing drawn.
		 */
		private int mType = 0;

		public ShopLabel(BasicGame game, Frame frame, int type) {
			super(game, frame, ElfType.MEDIUM_SHOT);
			mType = type;

			if (mType == 1) {
				setCentre(620, 320);
			} else if (mType == 2) {
				setCentre(620, 210);
			} else if (mType == 3) {
				setCentre(220, 320);
			} else if (mType == 4) {
				setCentre(220, 210);
			} else if (mType == 5) {
				setCentre(220, 100);
			}

			add = new ImageView(game, frame, ElfType.MEDIUM_SHOT,
					ElfType.BUTTON, 491, 499) {

				@Override
				public void doMoreOnClick() {
					// For rows 1 and 2, a level below 5 opens a purchase dialog priced by the
					// current level; at level 5 the click is silent and only refreshes the images.
					if (mType == 1) {
						int temp = mActivity.gameData.gameInfo.get(60);
						if (temp < 5) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mUpgradeFrame = new UpgradeFrame(mGame, 1, temp,
									ShopLabel.this);
							ShopPane.this.add(mUpgradeFrame);
						}
						// This refreshes images for a state that has not changed yet; the result
						// of a purchase is refreshed later by the dialog's submit through mSL.
						checkButtonInfo();
					} else if (mType == 2) {
						int temp = mActivity.gameData.gameInfo.get(61);
						if (temp < 5) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mUpgradeFrame = new UpgradeFrame(mGame, 2, temp,
									ShopLabel.this);
							ShopPane.this.add(mUpgradeFrame);
						}
						checkButtonInfo();
					} else if (mType == 3) {
						int temp = mActivity.gameData.gameInfo.get(64);
						// Inside the bought range the value moves one step, and it may go one past
						// max, to max + 1. A press made from that position, with max still below
						// 4, opens a raise dialog at level temp - 1, which equals max. Example:
						// min -1, max 1, now 1; the first press sets now to 2, and the second
						// opens a dialog priced at C.SPEEDUP[1].
						if (temp <= mActivity.gameData.gameInfo.get(63)) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mActivity.gameData.gameInfo.set(64, temp + 1);
						} else if (temp == mActivity.gameData.gameInfo.get(63) + 1
								&& mActivity.gameData.gameInfo.get(63) < 4) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mUpgradeFrame = new UpgradeFrame(mGame, 3,
									temp - 1, ShopLabel.this);
							ShopPane.this.add(mUpgradeFrame);
						}

						// This runs on every branch, including the silent case where now is max +
						// 1 and max is already 4.
						checkButtonInfo();
					} else if (mType == 4) {
						int temp = mActivity.gameData.gameInfo.get(67);
						// Same stepping rule as row 3, on slots 67, 65 and 66; it opens dialog
						// type 5, priced from C.JUMPUP.
						if (temp <= mActivity.gameData.gameInfo.get(66)) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mActivity.gameData.gameInfo.set(67, temp + 1);
						} else if (temp == mActivity.gameData.gameInfo.get(66) + 1
								&& mActivity.gameData.gameInfo.get(66) < 4) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mUpgradeFrame = new UpgradeFrame(mGame, 5,
									temp - 1, ShopLabel.this);
							ShopPane.this.add(mUpgradeFrame);
						}

						checkButtonInfo();
					} else if (mType == 5) {
						int temp = mActivity.gameData.gameInfo.get(70);
						// Same stepping rule on slots 70, 68 and 69; it opens dialog type 7,
						// priced from C.ACTION_DIS_UP.
						if (temp <= mActivity.gameData.gameInfo.get(69)) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mActivity.gameData.gameInfo.set(70, temp + 1);
						} else if (temp == mActivity.gameData.gameInfo.get(69) + 1
								&& mActivity.gameData.gameInfo.get(69) < 4) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mUpgradeFrame = new UpgradeFrame(mGame, 7,
									temp - 1, ShopLabel.this);
							ShopPane.this.add(mUpgradeFrame);
						}

						checkButtonInfo();
					}
				}

			};

			sub = new ImageView(game, frame, ElfType.MEDIUM_SHOT,
					ElfType.BUTTON, 504, 497) {

				@Override
				public void doMoreOnClick() {
					// This mirrors add on the lower side; sub is only added to the frame for rows
					// 3 to 5, so rows 1 and 2 have no branch here.
					if (mType == 3) {
						int temp = mActivity.gameData.gameInfo.get(64);
						// The value may step down to min - 1. From there, with min still above -4,
						// a press opens a lowering dialog at level -(temp + 1), which is -min.
						// Example: min -2 and now -3 give level 2, priced at C.SPEEDDOWN[2].
						if (temp >= mActivity.gameData.gameInfo.get(62)) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mActivity.gameData.gameInfo.set(64, temp - 1);
						} else if (temp == mActivity.gameData.gameInfo.get(62) - 1
								&& mActivity.gameData.gameInfo.get(62) > -4) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mUpgradeFrame = new UpgradeFrame(mGame, 4,
									-(temp + 1), ShopLabel.this);
							ShopPane.this.add(mUpgradeFrame);
						}

						checkButtonInfo();
					} else if (mType == 4) {
						int temp = mActivity.gameData.gameInfo.get(67);
						// Row 4 on slots 67, 65 and 66; it opens dialog type 6, priced from
						// C.JUMPDOWN.
						if (temp >= mActivity.gameData.gameInfo.get(65)) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mActivity.gameData.gameInfo.set(67, temp - 1);
						} else if (temp == mActivity.gameData.gameInfo.get(65) - 1
								&& mActivity.gameData.gameInfo.get(65) > -4) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mUpgradeFrame = new UpgradeFrame(mGame, 6,
									-(temp + 1), ShopLabel.this);
							ShopPane.this.add(mUpgradeFrame);
						}

						checkButtonInfo();
					} else if (mType == 5) {
						int temp = mActivity.gameData.gameInfo.get(70);
						// Row 5 on slots 70, 68 and 69; it opens dialog type 8, priced from
						// C.ACTION_DIS_DOWN.
						if (temp >= mActivity.gameData.gameInfo.get(68)) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mActivity.gameData.gameInfo.set(70, temp - 1);
						} else if (temp == mActivity.gameData.gameInfo.get(68) - 1
								&& mActivity.gameData.gameInfo.get(68) > -4) {
							mGame.getSoundManage()
									.playSound(R.raw.click_button);

							mUpgradeFrame = new UpgradeFrame(mGame, 8,
									-(temp + 1), ShopLabel.this);
							ShopPane.this.add(mUpgradeFrame);
						}

						checkButtonInfo();
					}
				}

			};

			// Buttons sit 140 to either side of the row centre and 2 below it; rows 1 and 2 only
			// get add.
			if (mType == 1) {
				add.setCentre(this.getCentreX() + 140,
						this.getCentreY() - 2f);
				add.addToFrame();
			} else if (mType == 2) {

				add.setCentre(this.getCentreX() + 140,
						this.getCentreY() - 2f);
				add.addToFrame();
			} else if (mType == 3) {
				add.setCentre(this.getCentreX() + 140,
						this.getCentreY() - 2f);
				add.addToFrame();

				sub.setCentre(this.getCentreX() - 140,
						this.getCentreY() - 2f);
				sub.addToFrame();
			} else if (mType == 4) {
				add.setCentre(this.getCentreX() + 140,
						this.getCentreY() - 2f);
				add.addToFrame();

				sub.setCentre(this.getCentreX() - 140,
						this.getCentreY() - 2f);
				sub.addToFrame();
			} else if (mType == 5) {
				add.setCentre(this.getCentreX() + 140,
						this.getCentreY() - 2f);
				add.addToFrame();

				sub.setCentre(this.getCentreX() - 140,
						this.getCentreY() - 2f);
				sub.addToFrame();
			}

			// This is called last so the first images match the stored state; it needs both
			// buttons already built, because rows 3 to 5 set images on each.
			checkButtonInfo();
		}

		/**
		 * Sliders: add shows 486/496 when its next press would open a raise dialog, and 474/474
		 * once max is 4 with now at max + 1. Sub shows 493/483 when its next press opens a
		 * lowering dialog, and 481/481 once min is -4. Every other position restores 499/491 and
		 * 497/504.
		 */
		public void checkButtonInfo() {
			if (mType == 1) {

				// Rows 1 and 2 use the same pairs: 486/496 while a level can still be bought, and
				// 474/474 at level 5.
				if (mActivity.gameData.gameInfo.get(60) < 5) {
					add.setBitmapResids(486, 496);
				} else {
					add.setBitmapResids(474, 474);
				}

			} else if (mType == 2) {

				if (mActivity.gameData.gameInfo.get(61) < 5) {
					add.setBitmapResids(486, 496);
				} else {
					add.setBitmapResids(474, 474);
				}

			} else if (mType == 3) {

				if (mActivity.gameData.gameInfo.get(64) == mActivity.gameData.gameInfo
						.get(63) + 1
						&& mActivity.gameData.gameInfo.get(63) < 4) {
					add.setBitmapResids(486, 496);
					sub.setBitmapResids(497, 504);
				} else if (mActivity.gameData.gameInfo.get(64) == mActivity.gameData.gameInfo
						.get(63) + 1
						&& mActivity.gameData.gameInfo.get(63) == 4) {
					add.setBitmapResids(474, 474);
					sub.setBitmapResids(497, 504);
				} else if (mActivity.gameData.gameInfo.get(64) == mActivity.gameData.gameInfo
						.get(62) - 1
						&& mActivity.gameData.gameInfo.get(62) > -4) {
					add.setBitmapResids(499, 491);
					sub.setBitmapResids(493, 483);
				} else if (mActivity.gameData.gameInfo.get(64) == mActivity.gameData.gameInfo
						.get(62) - 1
						&& mActivity.gameData.gameInfo.get(62) == -4) {
					add.setBitmapResids(499, 491);
					sub.setBitmapResids(481, 481);
				} else {
					add.setBitmapResids(499, 491);
					sub.setBitmapResids(497, 504);
				}

			} else if (mType == 4) {

				if (mActivity.gameData.gameInfo.get(67) == mActivity.gameData.gameInfo
						.get(66) + 1
						&& mActivity.gameData.gameInfo.get(66) < 4) {
					add.setBitmapResids(486, 496);
					sub.setBitmapResids(497, 504);
				} else if (mActivity.gameData.gameInfo.get(67) == mActivity.gameData.gameInfo
						.get(66) + 1
						&& mActivity.gameData.gameInfo.get(66) == 4) {
					add.setBitmapResids(474, 474);
					sub.setBitmapResids(497, 504);
				} else if (mActivity.gameData.gameInfo.get(67) == mActivity.gameData.gameInfo
						.get(65) - 1
						&& mActivity.gameData.gameInfo.get(65) > -4) {
					add.setBitmapResids(499, 491);
					sub.setBitmapResids(493, 483);
				} else if (mActivity.gameData.gameInfo.get(67) == mActivity.gameData.gameInfo
						.get(65) - 1
						&& mActivity.gameData.gameInfo.get(65) == -4) {
					add.setBitmapResids(499, 491);
					sub.setBitmapResids(481, 481);
				} else {
					add.setBitmapResids(499, 491);
					sub.setBitmapResids(497, 504);
				}

			} else if (mType == 5) {

				if (mActivity.gameData.gameInfo.get(70) == mActivity.gameData.gameInfo
						.get(69) + 1
						&& mActivity.gameData.gameInfo.get(69) < 4) {
					add.setBitmapResids(486, 496);
					sub.setBitmapResids(497, 504);
				} else if (mActivity.gameData.gameInfo.get(70) == mActivity.gameData.gameInfo
						.get(69) + 1
						&& mActivity.gameData.gameInfo.get(69) == 4) {
					add.setBitmapResids(474, 474);
					sub.setBitmapResids(497, 504);
				} else if (mActivity.gameData.gameInfo.get(70) == mActivity.gameData.gameInfo
						.get(68) - 1
						&& mActivity.gameData.gameInfo.get(68) > -4) {
					add.setBitmapResids(499, 491);
					sub.setBitmapResids(493, 483);
				} else if (mActivity.gameData.gameInfo.get(70) == mActivity.gameData.gameInfo
						.get(68) - 1
						&& mActivity.gameData.gameInfo.get(68) == -4) {
					add.setBitmapResids(499, 491);
					sub.setBitmapResids(481, 481);
				} else {
					add.setBitmapResids(499, 491);
					sub.setBitmapResids(497, 504);
				}

			}
		}

		/**
		 * Everything is read from gameInfo on each frame, so a row never holds a stale value.
		 */
		@Override
		public void draw(GL10 gl) {

			if (mType == 1) {
				// Each level is two cells 20 apart, so 40 per level, starting 90 left of centre.
				// Bought levels use 484, the rest up to 5 use 477, and marker 501 sits on the
				// boundary. Example: level 2 fills cells at -90, -70, -50 and -30, leaves -10 to
				// 110 empty and puts the marker at -100 + 80 = -20.
				drawBitmapOnCentre(gl, 488, this
						.getCentreX() - 100, this.getCentreY() + 50);

				for (int i = 0; i < mActivity.gameData.gameInfo.get(60); i++) {
					drawBitmapOnCentre(gl, 484, this
							.getCentreX()
							- 90 + i * 40, this.getCentreY() - 2f);
					drawBitmapOnCentre(gl, 484, this
							.getCentreX()
							- 70 + i * 40, this.getCentreY() - 2f);
				}

				for (int i = mActivity.gameData.gameInfo.get(60); i < 5; i++) {
					drawBitmapOnCentre(gl, 477, this
							.getCentreX()
							- 90 + i * 40, this.getCentreY() - 2f);
					drawBitmapOnCentre(gl, 477, this
							.getCentreX()
							- 70 + i * 40, this.getCentreY() - 2f);

				}

				// Drawn with no position, at the sprite's own centre, after the cells.
				drawBitmapOnCentre(gl, 503);

				drawBitmapOnCentre(gl, 501, this
						.getCentreX()
						- 100 + mActivity.gameData.gameInfo.get(60) * 40, this
						.getCentreY() + 20f);
			} else if (mType == 2) {
				drawBitmapOnCentre(gl, 479, this
						.getCentreX() - 100, this.getCentreY() + 50);

				for (int i = 0; i < mActivity.gameData.gameInfo.get(61); i++) {

					drawBitmapOnCentre(gl, 484, this
							.getCentreX()
							- 90 + i * 40, this.getCentreY() - 2f);
					drawBitmapOnCentre(gl, 484, this
							.getCentreX()
							- 70 + i * 40, this.getCentreY() - 2f);

				}

				for (int i = mActivity.gameData.gameInfo.get(61); i < 5; i++) {

					drawBitmapOnCentre(gl, 477, this
							.getCentreX()
							- 90 + i * 40, this.getCentreY() - 2f);
					drawBitmapOnCentre(gl, 477, this
							.getCentreX()
							- 70 + i * 40, this.getCentreY() - 2f);

				}

				drawBitmapOnCentre(gl, 503);

				drawBitmapOnCentre(gl, 501, this
						.getCentreX()
						- 100 + mActivity.gameData.gameInfo.get(61) * 40, this
						.getCentreY() + 20f);
			} else if (mType == 3) {
				// Right cells i = 0..4 sit at centre + 10 + 20i and left cells i = 0..-4 at centre
				// - 10 + 20i, so cell 0 appears on both sides. Cells between zero and now use 502
				// on the right or 485 on the left; other cells inside min..max use 498, and cells
				// outside it use 477.
				drawBitmapOnCentre(gl, 490, this
						.getCentreX() - 150, this.getCentreY() + 50);

				int now = mActivity.gameData.gameInfo.get(64);
				int min = mActivity.gameData.gameInfo.get(62);
				int max = mActivity.gameData.gameInfo.get(63);

				if (now >= 0) {

					// When now is max + 1 the next loop is empty, and every cell from 0 to max
					// takes 502. Example: max 2, now 3; right cells 0, 1 and 2 use 502, and cells
					// 3 and 4 use 477.
					for (int i = 0; i < now; i++) {

						drawBitmapOnCentre(gl, 502,
								this.getCentreX() + 10 + i * 20, this
										.getCentreY() - 2f);

					}

					for (int i = now; i < max + 1; i++) {

						drawBitmapOnCentre(gl, 498, this
								.getCentreX()
								+ 10 + i * 20, this.getCentreY() - 2f);

					}

					for (int i = max + 1; i < 5; i++) {

						drawBitmapOnCentre(gl, 477, this
								.getCentreX()
								+ 10 + i * 20, this.getCentreY() - 2f);

					}

					for (int i = 0; i > min - 1; i--) {

						drawBitmapOnCentre(gl, 498,
								this.getCentreX() - 10 + i * 20, this
										.getCentreY() - 2f);

					}

					for (int i = min - 1; i > -5; i--) {

						drawBitmapOnCentre(gl, 477, this
								.getCentreX()
								- 10 + i * 20, this.getCentreY() - 2f);

					}
				} else {

					// Left cells from 0 down to now + 1 use 485, so now itself is drawn as 498
					// when it is at least min. Example: min -2, now -1; left cell 0 is 485, cells
					// -1 and -2 are 498, and -3 and -4 are 477.
					for (int i = 0; i > now; i--) {
						drawBitmapOnCentre(gl, 485,
								this.getCentreX() - 10 + i * 20, this
										.getCentreY() - 2f);
					}

					for (int i = now; i > min - 1; i--) {
						drawBitmapOnCentre(gl, 498,
								this.getCentreX() - 10 + i * 20, this
										.getCentreY() - 2f);
					}

					for (int i = min - 1; i > -5; i--) {
						drawBitmapOnCentre(gl, 477, this
								.getCentreX()
								- 10 + i * 20, this.getCentreY() - 2f);
					}

					for (int i = 0; i < max + 1; i++) {
						drawBitmapOnCentre(gl, 498, this
								.getCentreX()
								+ 10 + i * 20, this.getCentreY() - 2f);
					}

					for (int i = max + 1; i < 5; i++) {
						drawBitmapOnCentre(gl, 477, this
								.getCentreX()
								+ 10 + i * 20, this.getCentreY() - 2f);
					}

				}

				drawBitmapOnCentre(gl, 500);

				// The marker moves 20 per step from the centre: now = 2 puts it 40 to the right,
				// and now = -1 puts it 20 to the left.
				drawBitmapOnCentre(gl, 501, this
						.getCentreX()
						+ now * 20, this.getCentreY() + 20f);

			} else if (mType == 4) {
				// Row 4 repeats row 3's layout on slots 67, 65 and 66.
				drawBitmapOnCentre(gl, 480, this
						.getCentreX() - 150, this.getCentreY() + 50);

				int now = mActivity.gameData.gameInfo.get(67);
				int min = mActivity.gameData.gameInfo.get(65);
				int max = mActivity.gameData.gameInfo.get(66);

				if (now >= 0) {

					for (int i = 0; i < now; i++) {

						drawBitmapOnCentre(gl, 502,
								this.getCentreX() + 10 + i * 20, this
										.getCentreY() - 2f);

					}

					for (int i = now; i < max + 1; i++) {

						drawBitmapOnCentre(gl, 498, this
								.getCentreX()
								+ 10 + i * 20, this.getCentreY() - 2f);

					}

					for (int i = max + 1; i < 5; i++) {

						drawBitmapOnCentre(gl, 477, this
								.getCentreX()
								+ 10 + i * 20, this.getCentreY() - 2f);

					}

					for (int i = 0; i > min - 1; i--) {

						drawBitmapOnCentre(gl, 498,
								this.getCentreX() - 10 + i * 20, this
										.getCentreY() - 2f);

					}

					for (int i = min - 1; i > -5; i--) {

						drawBitmapOnCentre(gl, 477, this
								.getCentreX()
								- 10 + i * 20, this.getCentreY() - 2f);

					}
				} else {

					for (int i = 0; i > now; i--) {
						drawBitmapOnCentre(gl, 485,
								this.getCentreX() - 10 + i * 20, this
										.getCentreY() - 2f);
					}

					for (int i = now; i > min - 1; i--) {
						drawBitmapOnCentre(gl, 498,
								this.getCentreX() - 10 + i * 20, this
										.getCentreY() - 2f);
					}

					for (int i = min - 1; i > -5; i--) {
						drawBitmapOnCentre(gl, 477, this
								.getCentreX()
								- 10 + i * 20, this.getCentreY() - 2f);
					}

					for (int i = 0; i < max + 1; i++) {
						drawBitmapOnCentre(gl, 498, this
								.getCentreX()
								+ 10 + i * 20, this.getCentreY() - 2f);
					}

					for (int i = max + 1; i < 5; i++) {
						drawBitmapOnCentre(gl, 477, this
								.getCentreX()
								+ 10 + i * 20, this.getCentreY() - 2f);
					}

				}

				drawBitmapOnCentre(gl, 500);

				drawBitmapOnCentre(gl, 501, this
						.getCentreX()
						+ now * 20, this.getCentreY() + 20f);
			} else if (mType == 5) {
				// Row 5 repeats the layout on slots 70, 68 and 69; only its title bitmap is placed
				// differently, 80 left of centre.
				drawBitmapOnCentre(gl, 472, this
						.getCentreX() - 80, this.getCentreY() + 50);

				int now = mActivity.gameData.gameInfo.get(70);
				int min = mActivity.gameData.gameInfo.get(68);
				int max = mActivity.gameData.gameInfo.get(69);

				if (now >= 0) {

					for (int i = 0; i < now; i++) {

						drawBitmapOnCentre(gl, 502,
								this.getCentreX() + 10 + i * 20, this
										.getCentreY() - 2f);

					}

					for (int i = now; i < max + 1; i++) {

						drawBitmapOnCentre(gl, 498, this
								.getCentreX()
								+ 10 + i * 20, this.getCentreY() - 2f);

					}

					for (int i = max + 1; i < 5; i++) {

						drawBitmapOnCentre(gl, 477, this
								.getCentreX()
								+ 10 + i * 20, this.getCentreY() - 2f);

					}

					for (int i = 0; i > min - 1; i--) {

						drawBitmapOnCentre(gl, 498,
								this.getCentreX() - 10 + i * 20, this
										.getCentreY() - 2f);

					}

					for (int i = min - 1; i > -5; i--) {

						drawBitmapOnCentre(gl, 477, this
								.getCentreX()
								- 10 + i * 20, this.getCentreY() - 2f);

					}
				} else {

					for (int i = 0; i > now; i--) {
						drawBitmapOnCentre(gl, 485,
								this.getCentreX() - 10 + i * 20, this
										.getCentreY() - 2f);
					}

					for (int i = now; i > min - 1; i--) {
						drawBitmapOnCentre(gl, 498,
								this.getCentreX() - 10 + i * 20, this
										.getCentreY() - 2f);
					}

					for (int i = min - 1; i > -5; i--) {
						drawBitmapOnCentre(gl, 477, this
								.getCentreX()
								- 10 + i * 20, this.getCentreY() - 2f);
					}

					for (int i = 0; i < max + 1; i++) {
						drawBitmapOnCentre(gl, 498, this
								.getCentreX()
								+ 10 + i * 20, this.getCentreY() - 2f);
					}

					for (int i = max + 1; i < 5; i++) {
						drawBitmapOnCentre(gl, 477, this
								.getCentreX()
								+ 10 + i * 20, this.getCentreY() - 2f);
					}

				}

				drawBitmapOnCentre(gl, 500);

				drawBitmapOnCentre(gl, 501, this
						.getCentreX()
						+ now * 20, this.getCentreY() + 20f);
			}

		}

	}

	/**
	 * A modal purchase dialog. It slides along x while isDisMode is false, slides out after
	 * setDisMode, and marks itself invalid when the exit counter ends. Type 0 buys ad-free through
	 * the first constructor. Types 1 to 8 use the second constructor, which also takes the price
	 * level and the row to refresh.
	 */
	class UpgradeFrame extends Frame {

		private int[] num_pic = { 551, 523, 507, 525, 557, 549, 554, 506, 532,
				534 };
		private float[] num_width = { 20, 14, 20, 20, 20, 20, 20, 20, 20, 20 };

		/**
		 * The dialog's own renderer; Sep draws both price and balance with it instead of the
		 * shop's num.
		 */
		private Numbers num = new Numbers(num_pic, num_width,
				Numbers.NumberMode.UNSIGNED);

		/**
		 * Its value sets the frame's x centre while the dialog is shown.
		 */
		private ElfCounter mCounter = new ElfCounter(-400, 400, 1500, -1f,
				ElfCounter.Mode.STAY, ElfCounter.Inter.Viscous);

		/**
		 * Its value sets the x centre after setDisMode, and its end is what makes the frame
		 * invalid.
		 */
		private ElfCounter mDisCounter = new ElfCounter(400, 1200, 500, 500f,
				ElfCounter.Mode.STAY, ElfCounter.Inter.Viscous);

		/**
		 * Set by setDisMode and never cleared, so a dismissed dialog cannot slide back; a new
		 * frame is built instead.
		 */
		private boolean isDisMode = false;

		private int mType = 0;

		int rank = 0;

		private ShopLabel mSL;

		/**
		 * Index into the type's C price table: the current level for types 1 and 2, max for
		 * raises, and -min for lowerings.
		 */
		private int mLevel;

		/**
		 * Only the type-0 constructor assigns this; the second constructor leaves it at 0.
		 */
		private int ad_free_cost;

		public UpgradeFrame(BasicGame game, int type) {
			super(game, ElfType.SHIELDED);
			mType = type;

			// The ad-free price; the floor that follows keeps it at 50000000 or more.
			ad_free_cost = 60000000;

			if (ad_free_cost < 50000000) {
				ad_free_cost = 50000000;
			}

			this.add(new BitmapBackground(mGame, this, 495));

			ImageView back = new ImageView(game, this, ElfType.FOREGROUND,
					ElfType.FOREGROUND_AREA, 482, 478) {

				@Override
				public void doMoreOnClick() {
					mGame.getSoundManage().playSound(R.raw.click_button);

					setDisMode();
				}

			};
			// Back sits at 500,180 and submit at 300,180.
			back.setCentre(500, 180);
			back.addToFrame();

			ImageView submit = new ImageView(game, this, ElfType.FOREGROUND,
					ElfType.FOREGROUND_AREA, 494, 487) {

				@Override
				public void doMoreOnClick() {
					mGame.getSoundManage().playSound(R.raw.click_button);

					if (mType == 0) {
						// Coins must be strictly greater than the price, while the check below
						// only disables submit when coins are lower. With coins exactly equal,
						// submit stays pressable but nothing is bought, and the dialog still
						// closes.
						if (mActivity.gameData.gameInfo.get(51) > ad_free_cost) {
							mActivity.gameData.gameInfo
									.set(51, mActivity.gameData.gameInfo.get(51)
											- ad_free_cost);

							// Slot 55 set to 1 is the value ShopBg tests to leave out the ad-free
							// button.
							mActivity.gameData.gameInfo.set(55, 1);
						}
					}

					// Runs whether or not the purchase happened, before the slide-out starts.
					mActivity.doOnQuit();
					setDisMode();
				}

			};
			submit.setCentre(300, 180);
			// Submit shows bitmap 475 while its status is INVALID.
			submit.setInValidBitmap(475);

			if (mType == 0) {

				// The enabled state is fixed when the dialog opens; the balance is not checked
				// again while it stays open.
				if (mActivity.gameData.gameInfo.get(51) < ad_free_cost) {
					submit.setStatus(ElfImageView.Status.INVALID);
				}

			}

			submit.addToFrame();

			// Sep is added last; it draws the price and balance and takes touches while it is
			// registered.
			add(new Sep(game, this));
		}

		/**
		 * Used by the rows. sl must be non-null, because submit calls sl.checkButtonInfo. level is
		 * used without any check as an index into the type's C table, both here and on every Sep
		 * draw.
		 */
		public UpgradeFrame(BasicGame game, int type, int level, ShopLabel sl) {
			super(game, ElfType.SHIELDED);

			mLevel = level;
			mType = type;
			mSL = sl;

			this.add(new BitmapBackground(mGame, this, 495));

			ImageView back = new ImageView(game, this, ElfType.FOREGROUND,
					ElfType.FOREGROUND_AREA, 482, 478) {

				@Override
				public void doMoreOnClick() {
					mGame.getSoundManage().playSound(R.raw.click_button);

					setDisMode();
				}

			};
			back.setCentre(500, 180);
			back.addToFrame();

			ImageView submit = new ImageView(game, this, ElfType.FOREGROUND,
					ElfType.FOREGROUND_AREA, 494, 487) {

				@Override
				public void doMoreOnClick() {
					mGame.getSoundManage().playSound(R.raw.click_button);

					if (mType == 0) {
						if (mActivity.gameData.gameInfo.get(51) > ad_free_cost) {
							mActivity.gameData.gameInfo
									.set(51, mActivity.gameData.gameInfo.get(51)
											- ad_free_cost);

							mActivity.gameData.gameInfo.set(55, 1);
						}
					} else if (mType == 1) {
						// Types 1 and 2 raise one level slot. Example: type 1 opened at level 2
						// costs C.ACTION_GAUGE_UP[2] and moves slot 60 from 2 to 3.
						if (mActivity.gameData.gameInfo.get(51) > C.ACTION_GAUGE_UP[mLevel]) {
							mActivity.gameData.gameInfo.set(51,
									mActivity.gameData.gameInfo.get(51)
											- C.ACTION_GAUGE_UP[mLevel]);

							mActivity.gameData.gameInfo.set(60,
									mActivity.gameData.gameInfo.get(60) + 1);
						}
					} else if (mType == 2) {
						if (mActivity.gameData.gameInfo.get(51) > C.ACTION_RECOVER_UP[mLevel]) {
							mActivity.gameData.gameInfo
									.set(51, mActivity.gameData.gameInfo.get(51)
											- C.ACTION_RECOVER_UP[mLevel]);

							mActivity.gameData.gameInfo.set(61,
									mActivity.gameData.gameInfo.get(61) + 1);
						}
					} else if (mType == 3) {
						if (mActivity.gameData.gameInfo.get(51) > C.SPEEDUP[mLevel]) {
							mActivity.gameData.gameInfo
									.set(51, mActivity.gameData.gameInfo.get(51)
											- C.SPEEDUP[mLevel]);

							// Raises increase both the bound and the current value, so the value
							// stays at bound + 1 and the row's add button is again at the buy
							// edge. Example: max 1, now 2 becomes max 2, now 3.
							mActivity.gameData.gameInfo.set(63,
									mActivity.gameData.gameInfo.get(63) + 1);

							mActivity.gameData.gameInfo.set(64,
									mActivity.gameData.gameInfo.get(64) + 1);
						}
					} else if (mType == 4) {
						if (mActivity.gameData.gameInfo.get(51) > C.SPEEDDOWN[mLevel]) {
							mActivity.gameData.gameInfo.set(51,
									mActivity.gameData.gameInfo.get(51)
											- C.SPEEDDOWN[mLevel]);

							// Lowerings mirror this: min and now both drop by one, so min -1, now
							// -2 becomes min -2, now -3.
							mActivity.gameData.gameInfo.set(62,
									mActivity.gameData.gameInfo.get(62) - 1);

							mActivity.gameData.gameInfo.set(64,
									mActivity.gameData.gameInfo.get(64) - 1);
						}
					} else if (mType == 5) {
						if (mActivity.gameData.gameInfo.get(51) > C.JUMPUP[mLevel]) {
							mActivity.gameData.gameInfo.set(51,
									mActivity.gameData.gameInfo.get(51)
											- C.JUMPUP[mLevel]);

							mActivity.gameData.gameInfo.set(66,
									mActivity.gameData.gameInfo.get(66) + 1);

							mActivity.gameData.gameInfo.set(67,
									mActivity.gameData.gameInfo.get(67) + 1);
						}
					} else if (mType == 6) {
						if (mActivity.gameData.gameInfo.get(51) > C.JUMPDOWN[mLevel]) {
							mActivity.gameData.gameInfo.set(51,
									mActivity.gameData.gameInfo.get(51)
											- C.JUMPDOWN[mLevel]);

							mActivity.gameData.gameInfo.set(65,
									mActivity.gameData.gameInfo.get(65) - 1);

							mActivity.gameData.gameInfo.set(67,
									mActivity.gameData.gameInfo.get(67) - 1);
						}
					} else if (mType == 7) {
						if (mActivity.gameData.gameInfo.get(51) > C.ACTION_DIS_UP[mLevel]) {
							mActivity.gameData.gameInfo.set(51,
									mActivity.gameData.gameInfo.get(51)
											- C.ACTION_DIS_UP[mLevel]);

							mActivity.gameData.gameInfo.set(69,
									mActivity.gameData.gameInfo.get(69) + 1);

							mActivity.gameData.gameInfo.set(70,
									mActivity.gameData.gameInfo.get(70) + 1);
						}
					} else if (mType == 8) {
						if (mActivity.gameData.gameInfo.get(51) > C.ACTION_DIS_DOWN[mLevel]) {
							mActivity.gameData.gameInfo
									.set(51, mActivity.gameData.gameInfo.get(51)
											- C.ACTION_DIS_DOWN[mLevel]);

							mActivity.gameData.gameInfo.set(68,
									mActivity.gameData.gameInfo.get(68) - 1);

							mActivity.gameData.gameInfo.set(70,
									mActivity.gameData.gameInfo.get(70) - 1);
						}
					}

					// Refreshes the row that opened the dialog so its images match the new bounds;
					// it runs even when the balance was too low.
					mSL.checkButtonInfo();
					mActivity.doOnQuit();
					setDisMode();
				}

			};
			submit.setCentre(300, 180);
			submit.setInValidBitmap(475);

			// The same check made once at opening, against the table entry for this type and
			// level.
			if (mType == 0) {

				if (mActivity.gameData.gameInfo.get(51) < ad_free_cost) {
					submit.setStatus(ElfImageView.Status.INVALID);
				}

			} else if (mType == 1) {

				if (mActivity.gameData.gameInfo.get(51) < C.ACTION_GAUGE_UP[mLevel]) {
					submit.setStatus(ElfImageView.Status.INVALID);
				}

			} else if (mType == 2) {

				if (mActivity.gameData.gameInfo.get(51) < C.ACTION_RECOVER_UP[mLevel]) {
					submit.setStatus(ElfImageView.Status.INVALID);
				}

			} else if (mType == 3) {

				if (mActivity.gameData.gameInfo.get(51) < C.SPEEDUP[mLevel]) {
					submit.setStatus(ElfImageView.Status.INVALID);
				}

			} else if (mType == 4) {

				if (mActivity.gameData.gameInfo.get(51) < C.SPEEDDOWN[mLevel]) {
					submit.setStatus(ElfImageView.Status.INVALID);
				}

			} else if (mType == 5) {

				if (mActivity.gameData.gameInfo.get(51) < C.JUMPUP[mLevel]) {
					submit.setStatus(ElfImageView.Status.INVALID);
				}

			} else if (mType == 6) {

				if (mActivity.gameData.gameInfo.get(51) < C.JUMPDOWN[mLevel]) {
					submit.setStatus(ElfImageView.Status.INVALID);
				}

			} else if (mType == 7) {

				if (mActivity.gameData.gameInfo.get(51) < C.ACTION_DIS_UP[mLevel]) {
					submit.setStatus(ElfImageView.Status.INVALID);
				}

			} else if (mType == 8) {

				if (mActivity.gameData.gameInfo.get(51) < C.ACTION_DIS_DOWN[mLevel]) {
					submit.setStatus(ElfImageView.Status.INVALID);
				}

			}

			submit.addToFrame();

			add(new Sep(game, this));
		}

		/**
		 * Switches frameFeedback to the exit counter and calls the game's fakeResume. It is
		 * reached from the back button, from submit and from the back key; calling it again only
		 * repeats fakeResume.
		 */
		public void setDisMode() {
			isDisMode = true;
			mGame.fakeResume();
		}

		@Override
		public void frameFeedback(float t) {
			if (!isDisMode) {
				mCounter.count(t);
				setLogicCentre(mCounter.value(), getLogicCentreY());
			} else {
				mDisCounter.count(t);
				setLogicCentre(mDisCounter.value(), getLogicCentreY());
				if (mDisCounter.isDead()) {
					setValid(false);
				}
			}
		}

		// Draws the price and the current coins, and swallows touches
		// meant for the shop behind the dialog.
		class Sep extends Sprite implements IOnTouch {

			/**
			 * Registers for touches at SHIELDED, the same level the dialog frame uses; destroy
			 * undoes this.
			 */
			public Sep(BasicGame game, Frame frame) {
				super(game, frame, ElfType.MEDIUM_SHOT);

				mGame.checkInOnTouch(this, ElfType.SHIELDED);

			}

			@Override
			public void draw(GL10 gl) {
				// An mType outside 0 to 8 sets no price here, so the first line shows the balance
				// left from the previous frame.
				if (mType == 0) {
					num.setNumber(ad_free_cost);
				} else if (mType == 1) {
					num.setNumber(C.ACTION_GAUGE_UP[mLevel]);
				} else if (mType == 2) {
					num.setNumber(C.ACTION_RECOVER_UP[mLevel]);
				} else if (mType == 3) {
					num.setNumber(C.SPEEDUP[mLevel]);
				} else if (mType == 4) {
					num.setNumber(C.SPEEDDOWN[mLevel]);
				} else if (mType == 5) {
					num.setNumber(C.JUMPUP[mLevel]);
				} else if (mType == 6) {
					num.setNumber(C.JUMPDOWN[mLevel]);
				} else if (mType == 7) {
					num.setNumber(C.ACTION_DIS_UP[mLevel]);
				} else if (mType == 8) {
					num.setNumber(C.ACTION_DIS_DOWN[mLevel]);
				}

				gl.glPushMatrix();
				gl.glTranslatef(630, 302, 0);
				DrawHelper.drawOnRight(gl, num.resids(), num.widths());
				gl.glPopMatrix();

				num.setNumber(mActivity.gameData.gameInfo.get(51));
				gl.glPushMatrix();
				gl.glTranslatef(630, 250, 0);
				DrawHelper.drawOnRight(gl, num.resids(), num.widths());
				gl.glPopMatrix();

				drawBitmapOnCentre(gl, 553, 630 + 15, 302);
				drawBitmapOnCentre(gl, 553, 630 + 15, 250);

			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return true;
			}

			/**
			 * Unregisters before the base destroy so the touch list no longer holds this sprite.
			 */
			@Override
			public void destroy() {
				mGame.checkOutOnTouch(this);
				super.destroy();
			}

		}

	}

}
