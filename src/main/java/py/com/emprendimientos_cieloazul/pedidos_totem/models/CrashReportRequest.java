/*
 * Crash report payload holding the error message, stack trace, device and app details, plus user
 * identity and extra context. Lombok generates accessors, a builder and both constructors.
 */
package py.com.emprendimientos_cieloazul.pedidos_totem.models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CrashReportRequest {
  private String timestamp;
  private String message;
  private String stackTrace;
  private String deviceModel;
  private String deviceManufacturer;
  private String androidVersion;
  private String appVersion;
  private Integer userCode;
  private String username;
  private String extraContext;

  /**
   * Static factory that passes its ten positional arguments straight to the builder. Any of them
   * may be null, including userCode, which is an Integer rather than an int.
   */
  public static CrashReportRequest from(String timestamp, String message, String stackTrace, String deviceModel, String deviceManufacturer, String androidVersion, String appVersion, Integer userCode, String username, String extraContext) {
    return CrashReportRequest.builder()
        .timestamp(timestamp)
        .message(message)
        .stackTrace(stackTrace)
        .deviceModel(deviceModel)
        .deviceManufacturer(deviceManufacturer)
        .androidVersion(androidVersion)
        .appVersion(appVersion)
        .userCode(userCode)
        .username(username)
        .extraContext(extraContext)
        .build();
  }
}
