package ro.gs1.quarkus.etcd.api;

import com.google.protobuf.MessageOrBuilder;

/**
 * Shared by AlarmRequest and its builder; the *Value getters return the raw wire number, which may
 * match no enum constant.
 */
public interface AlarmRequestOrBuilder extends MessageOrBuilder {
	/**
	 * @return The enum numeric value on the wire for action.
	 */
	int getActionValue();

	/**
	 * @return The action.
	 */
	AlarmRequest.AlarmAction getAction();

	/**
	 * @return The memberID.
	 */
	long getMemberID();

	/**
	 * @return The enum numeric value on the wire for alarm.
	 */
	int getAlarmValue();

	/**
	 * @return The alarm.
	 */
	AlarmType getAlarm();
}
