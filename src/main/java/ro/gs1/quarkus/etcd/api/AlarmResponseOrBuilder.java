package ro.gs1.quarkus.etcd.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view of AlarmResponse or its builder; getAlarms(index) expects 0 <= index <
 * getAlarmsCount().
 */
public interface AlarmResponseOrBuilder extends MessageOrBuilder {
	/**
	 * @return Whether the header field is set.
	 */
	boolean hasHeader();

	/**
	 * @return The header.
	 */
	ResponseHeader getHeader();

	/**
	 * Check hasHeader() to tell an unset header apart, since an unset header reads as the default
	 * instance, not null.
	 */
	ResponseHeaderOrBuilder getHeaderOrBuilder();

	/**
	 * <pre>
	 * alarms is a list of alarms
	 * </pre>
	 */
	List<AlarmMember> getAlarmsList();

	/**
	 * <pre>
	 * alarms is a list of alarms
	 * </pre>
	 */
	AlarmMember getAlarms(int index);

	/**
	 * <pre>
	 * alarms is a list of alarms
	 * </pre>
	 */
	int getAlarmsCount();

	/**
	 * <pre>
	 * alarms is a list of alarms
	 * </pre>
	 */
	List<? extends AlarmMemberOrBuilder> getAlarmsOrBuilderList();

	/**
	 * <pre>
	 * alarms is a list of alarms
	 * </pre>
	 */
	AlarmMemberOrBuilder getAlarmsOrBuilder(int index);
}
