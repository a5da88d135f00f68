/*
 * Wraps a core job message and exposes its text, severity, source and timestamp as public types,
 * with enums and the timestamp converted through CoreEnumConverter. Instances come only from
 * createFromInternal, which maps a null core object to null.
 */
package com.esri.arcgisruntime.concurrent;

import com.esri.arcgisruntime.internal.jni.CoreJobMessage;
import com.esri.arcgisruntime.internal.util.CoreEnumConverter;

import java.util.Calendar;

/**
 * A job message.
 * 
 */
public class JobMessage {

    private final CoreJobMessage mCoreJobMessage;
    
    /**
     * Filled on the first getTimestamp call and reused by later calls.
     */
    private Calendar mTimestamp;

    private JobMessage(CoreJobMessage coreJobMessage) {
        mCoreJobMessage = coreJobMessage;
    }

    /**
     * Returns null for null input, so callers can pass absent messages through without a check of
     * their own.
     */
    public static JobMessage createFromInternal(CoreJobMessage coreJobMessage) {
		if (coreJobMessage == null) {
			return null;
		} else {
			return new JobMessage(coreJobMessage);
		}
    }

	public CoreJobMessage getInternal() {
		return mCoreJobMessage;
	}
	
    /**
     * Returns the message.
     *
     * @return a String
     */
	public String getMessage() {
		return mCoreJobMessage.getMessage();
	}

    /**
     * Returns the severity.
     *
     * @return a MessageSeverity
     */
    public Job.MessageSeverity getSeverity() {
        return CoreEnumConverter.toJobMessageSeverity(mCoreJobMessage.getSeverity());
    }

    /**
     * Returns the source.
     *
     * @return a MessageSource
     */
    public Job.MessageSource getSource() {
        return CoreEnumConverter.toJobMessageSource(mCoreJobMessage.getSource());
    }

    /**
     * Returns the timestamp.
     *
     * @return a Calendar
     */
    public Calendar getTimestamp() {
    	// If the conversion yields null, the field stays null and the next call converts again.
    	if (mTimestamp == null) {
    		mTimestamp = CoreEnumConverter.toCalendar(mCoreJobMessage.getTimestamp());    	
    	}
    	return mTimestamp;
    }
}
