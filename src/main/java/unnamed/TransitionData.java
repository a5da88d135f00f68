/*
 * Holds the settings of one transition between two constraint sets in a motion scene. Each
 * constructor first gives the fields their defaults and takes duration from the scene. The XML
 * constructor then overrides fields from the Transition attributes, the id constructor sets just
 * the start and end sets, and the template constructor copies interpolation, timing and keyframe
 * settings from another transition.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;

import java.util.ArrayList;

public final class TransitionData
{
	public int id = -1;
	public boolean isDefault = false;
	public int constraintSetEnd = -1;
	public int constraintSetStart = -1;
	public int motionInterpolator = 0;
	public String interpolatorString = null;
	public int interpolatorRes = -1;
	public int duration = 400;
	public float staggered = 0.0f;
	public ArrayList keyFrames;
	public KeyFrameGroup keyFrameSet;
	public final ArrayList listeners;
	public int autoTransition;
	public boolean transitionDisable;
	public int pathMotionArc;
	public int layoutDuringTransition;
	public int transitionFlags;
	public final MotionSceneData parent;
	
	public TransitionData(
	    final MotionSceneData scene,
	    final Context context,
	    final XmlResourceParser parser)
	{
		super();
		keyFrames = new ArrayList();
		keyFrameSet = null;
		listeners = new ArrayList();
		autoTransition = 0;
		transitionDisable = false;
		pathMotionArc = -1;
		transitionFlags = 0;
		// The scene's defaults are applied before attributes are read, so attributes present in
		// the XML override them and absent ones keep them.
		duration = scene.defaultDuration;
		final SparseArray constraintSetMap = scene.constraintSets;
		layoutDuringTransition = scene.defaultLayoutDuring;
		parent = scene;
		final TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), TransitionStyleable.Transition);
		for (int N = array.getIndexCount(), i = 0; i < N; ++i)
		{
			final int attr = array.getIndex(i);
			if (attr == TransitionStyleable.Transition_constraintSetEnd)
			{
				constraintSetEnd = array.getResourceId(attr, -1);
				final String type = context.getResources().getResourceTypeName(constraintSetEnd);
				// A layout resource becomes a new constraint set registered in the scene's map
				// under the same id; an xml resource is resolved by the scene, and any other type
				// keeps the raw id.
				if ("layout".equals(type))
				{
					final androidx.constraintlayout.widget.d set = new androidx.constraintlayout.widget.d();
					set.k(context, constraintSetEnd);
					constraintSetMap.append(constraintSetEnd, set);
				}
				else
				{
					if (!("xml".equals(type)))
						continue;
					constraintSetEnd = scene.resolveConstraintSet(context, constraintSetEnd);
				}
			}
			else if (attr == TransitionStyleable.Transition_constraintSetStart)
			{
				// The start set follows the same rules as the end set, falling back to its current
				// value, -1 unless already set, when no resource is given.
				constraintSetStart = array.getResourceId(attr, constraintSetStart);
				final String type = context.getResources().getResourceTypeName(constraintSetStart);
				if ("layout".equals(type))
				{
					final androidx.constraintlayout.widget.d set = new androidx.constraintlayout.widget.d();
					set.k(context, constraintSetStart);
					constraintSetMap.append(constraintSetStart, set);
				}
				else
				{
					if (!("xml".equals(type)))
						continue;
					constraintSetStart = scene.resolveConstraintSet(context, constraintSetStart);
				}
			}
			else if (attr == TransitionStyleable.Transition_motionInterpolator)
			{
				// Value types follow TypedValue: 1 is a reference and 3 a string; anything else is
				// read as an integer interpolator constant.
				final int valueType = array.peekValue(attr).type;
				if (valueType == 1)
				{
					if ((interpolatorRes =
					    array.getResourceId(attr, -1)) != -1)
					{
						motionInterpolator = -2;
					}
				}
				else if (valueType == 3)
				{
					interpolatorString = array.getString(attr);
					if (interpolatorString != null)
					{
						// A string with "/" after its first character, such as "@anim/x", is read
						// as a resource id with motionInterpolator -2; other strings are kept in
						// interpolatorString with motionInterpolator -1.
						if (interpolatorString.indexOf("/") > 0)
						{
							interpolatorRes = array.getResourceId(attr, -1);
							motionInterpolator = -2;
						}
						else
						{
							motionInterpolator = -1;
						}
					}
				}
				else
				{
					motionInterpolator = array.getInteger(attr, motionInterpolator);
				}
			}
			else if (attr == TransitionStyleable.Transition_duration)
			{
				duration = array.getInt(attr, duration);
				// Durations below 8 ms are raised to 8, so a duration of 0 becomes 8.
				if (duration < 8)
				{
					duration = 8;
				}
			}
			else if (attr == TransitionStyleable.Transition_staggered)
			{
				staggered = array.getFloat(attr, staggered);
			}
			else if (attr == TransitionStyleable.Transition_autoTransition)
			{
				autoTransition = array.getInteger(attr, autoTransition);
			}
			else if (attr == TransitionStyleable.Transition_android_id)
			{
				id = array.getResourceId(attr, id);
			}
			else if (attr == TransitionStyleable.Transition_transitionDisable)
			{
				transitionDisable =
				    array.getBoolean(attr, transitionDisable);
			}
			else if (attr == TransitionStyleable.Transition_pathMotionArc)
			{
				pathMotionArc = array.getInteger(attr, -1);
			}
			else if (attr == TransitionStyleable.Transition_layoutDuringTransition)
			{
				layoutDuringTransition =
				    array.getInteger(attr, 0);
			}
			else
			{
				// Unknown attributes are skipped with continue; recycle still runs once the loop
				// ends.
				if (attr != TransitionStyleable.Transition_transitionFlags)
					continue;
				transitionFlags = array.getInteger(attr, 0);
			}
		}
		if (constraintSetStart == -1)
		{
			isDefault = true;
		}
		array.recycle();
	}
	
	public TransitionData(
	    final MotionSceneData scene,
	    final int start,
	    final int end) {
		super();
		keyFrames = new ArrayList();
		keyFrameSet = null;
		listeners = new ArrayList();
		autoTransition = 0;
		transitionDisable = false;
		pathMotionArc = -1;
		// layoutDuringTransition is zeroed here and then replaced by the scene default below; id
		// stays -1 and the interpolator fields keep their initial values.
		layoutDuringTransition = 0;
		transitionFlags = 0;
		id = -1;
		parent = scene;
		constraintSetStart = start;
		constraintSetEnd = end;
		duration = parent.defaultDuration;
		layoutDuringTransition = parent.defaultLayoutDuring;
	}
	
	public TransitionData(
	    final MotionSceneData scene,
	    final TransitionData template) {
		super();
		keyFrames = new ArrayList();
		keyFrameSet = null;
		listeners = new ArrayList();
		autoTransition = 0;
		transitionDisable = false;
		pathMotionArc = -1;
		layoutDuringTransition = 0;
		transitionFlags = 0;
		this.parent = scene;
		// Only duration comes from the scene here; with a null template layoutDuringTransition
		// stays 0 and nothing else is copied.
		duration = this.parent.defaultDuration;
		if (template != null)
		{
			pathMotionArc = template.pathMotionArc;
			motionInterpolator = template.motionInterpolator;
			interpolatorString = template.interpolatorString;
			interpolatorRes = template.interpolatorRes;
			duration = template.duration;
			// keyFrames becomes the template's own list object, so keyframes added through either
			// transition appear in both; the constraint sets, id, autoTransition and flags are not
			// copied.
			keyFrames = template.keyFrames;
			staggered = template.staggered;
			layoutDuringTransition = template.layoutDuringTransition;
		}
	}
}
