/*
 * Extends Jodd's JDateTime with constructors that take java.time values and a conversion back to
 * LocalDateTime; the other constructors only forward to JDateTime. Each java.time constructor
 * fills the JDateTime settings from JDateTimeDefault, converts its value to a java.util.Date
 * through the JVM's default zone and hands that to setDateTime. convertToLocalDateTime goes the
 * reverse way through the same zone.
 */
package cn.belmeria.commons.basic.util;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jodd.datetime.DateTimeStamp;
import jodd.datetime.JDateTime;
import jodd.datetime.JDateTimeDefault;
import jodd.datetime.JulianDateStamp;
import jodd.datetime.format.JdtFormat;

public class DateTimeKit extends JDateTime {
    public DateTimeKit(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        super(year, month, day, hour, minute, second, millisecond);
    }

    public DateTimeKit(int year, int month, int day) {
        super(year, month, day);
    }

    public DateTimeKit(long millis) {
        super(millis);
    }

    public DateTimeKit() {
    }

    public DateTimeKit(Calendar calendar) {
        super(calendar);
    }

    public DateTimeKit(Date date) {
        super(date);
    }

    public DateTimeKit(DateTimeStamp dts) {
        super(dts);
    }

    public DateTimeKit(JulianDateStamp jds) {
        super(jds);
    }

    public DateTimeKit(double jd) {
        super(jd);
    }

    public DateTimeKit(String src) {
        super(src);
    }

    public DateTimeKit(String src, String template) {
        super(src, template);
    }

    public DateTimeKit(String src, JdtFormat jdtFormat) {
        super(src, jdtFormat);
    }

    public DateTimeKit(LocalDateTime ldt) {
        // These assignments run after the implicit no-argument super constructor; a null default
        // time zone or locale falls back to the JVM's default.
        this.trackDST = JDateTimeDefault.trackDST;
        this.monthFix = JDateTimeDefault.monthFix;
        this.timezone = JDateTimeDefault.timeZone == null ? TimeZone.getDefault() : JDateTimeDefault.timeZone;
        this.locale = JDateTimeDefault.locale == null ? Locale.getDefault() : JDateTimeDefault.locale;
        this.format = JDateTimeDefault.format;
        this.jdtFormatter = JDateTimeDefault.formatter;
        this.firstDayOfWeek = JDateTimeDefault.firstDayOfWeek;
        this.mustHaveDayOfFirstWeek = JDateTimeDefault.mustHaveDayOfFirstWeek;
        this.minDaysInFirstWeek = JDateTimeDefault.minDaysInFirstWeek;
        // The local value is read in ZoneId.systemDefault(), not in the timezone field set above;
        // a local time that falls in a daylight-saving gap is moved later by the gap's length by
        // atZone.
        ZoneId zone = ZoneId.systemDefault();
        Instant instant = ldt.atZone(zone).toInstant();
        this.setDateTime(Date.from(instant));
    }

    public DateTimeKit(LocalDate ld) {
        this.trackDST = JDateTimeDefault.trackDST;
        this.monthFix = JDateTimeDefault.monthFix;
        this.timezone = JDateTimeDefault.timeZone == null ? TimeZone.getDefault() : JDateTimeDefault.timeZone;
        this.locale = JDateTimeDefault.locale == null ? Locale.getDefault() : JDateTimeDefault.locale;
        this.format = JDateTimeDefault.format;
        this.jdtFormatter = JDateTimeDefault.formatter;
        this.firstDayOfWeek = JDateTimeDefault.firstDayOfWeek;
        this.mustHaveDayOfFirstWeek = JDateTimeDefault.mustHaveDayOfFirstWeek;
        this.minDaysInFirstWeek = JDateTimeDefault.minDaysInFirstWeek;
        ZoneId zone = ZoneId.systemDefault();
        // A bare date becomes midnight at the start of that day in the system zone.
        Instant instant = ld.atStartOfDay().atZone(zone).toInstant();
        this.setDateTime(Date.from(instant));
    }

    public DateTimeKit(LocalTime lt) {
        this.trackDST = JDateTimeDefault.trackDST;
        this.monthFix = JDateTimeDefault.monthFix;
        this.timezone = JDateTimeDefault.timeZone == null ? TimeZone.getDefault() : JDateTimeDefault.timeZone;
        this.locale = JDateTimeDefault.locale == null ? Locale.getDefault() : JDateTimeDefault.locale;
        this.format = JDateTimeDefault.format;
        this.jdtFormatter = JDateTimeDefault.formatter;
        this.firstDayOfWeek = JDateTimeDefault.firstDayOfWeek;
        this.mustHaveDayOfFirstWeek = JDateTimeDefault.mustHaveDayOfFirstWeek;
        this.minDaysInFirstWeek = JDateTimeDefault.minDaysInFirstWeek;
        // The date part is today by the system clock and zone at construction time, so the same
        // LocalTime gives different instants on different days.
        LocalDate localDate = LocalDate.now();
        LocalDateTime ldt = LocalDateTime.of(localDate, lt);
        ZoneId zone = ZoneId.systemDefault();
        Instant instant = ldt.atZone(zone).toInstant();
        this.setDateTime(Date.from(instant));
    }

    /**
     * 转换为JDK8 LocalDateTime
     * @return
     */
    public LocalDateTime convertToLocalDateTime() {
        // Reverses the java.time constructors: the stored instant is shown as wall-clock time in
        // the system default zone, whatever timezone this object carries.
        Instant instant = this.convertToDate().toInstant();
        ZoneId zone = ZoneId.systemDefault();
        return LocalDateTime.ofInstant(instant, zone);
    }


}
