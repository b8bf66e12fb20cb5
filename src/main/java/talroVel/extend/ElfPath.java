package talroVel.extend;

import android.graphics.Path;

/**
 * @功能 扩充Path类，以折线添加圆弧
 *
 */
public class ElfPath extends Path {

	/**
	 * @param cx
	 *            圆心x坐标
	 * @param cy
	 *            圆心y坐标
	 * @param rx
	 *            起点x坐标
	 * @param ry
	 *            起点y坐标
	 * @param sx
	 *            终点x坐标
	 * @param sy
	 *            终点y坐标
	 * @param r
	 *            圆半径
	 * @param clockwise
	 *            是否按角度增大方向绘制
	 * @param l
	 *            圆弧分成的线段数
	 */
	public void addArc(float cx, float cy, float rx, float ry, float sx, float sy, float r, boolean clockwise, int l) {
		float sweep;
		// atan2 puts both angles in [-π, π]. One angle is then shifted by 2π until the sweep runs
		// in the requested direction.
		float st = (float) Math.atan2(ry - cy, rx - cx);
		float et = (float) Math.atan2(sy - cy, sx - cx);

		if (clockwise) {
			while (et < st) {
				et += 2 * (float) Math.PI;
			}
		} else {
			while (st < et) {

				st += 2 * (float) Math.PI;
			}
		}
		// l segments give l-1 points plus the exact end. Example: l=4 over 90° adds a point every
		// 22.5°. l≤1 draws a straight line.
		sweep = (et - st) / l;
		while (--l > 0) {
			st += sweep;

			lineTo(cx + r * ((float) Math.cos(st)), cy + r * ((float) Math.sin(st)));
		}
		lineTo(sx, sy);
	}

}
