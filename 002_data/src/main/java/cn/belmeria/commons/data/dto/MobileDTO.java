/*
 * Carries a mobile client's device and app details (MAC, IMEI, app version, build number and push
 * id) as a DTO extending AbstractDTO, with Lombok generating accessors, equals, hashCode, toString
 * and both constructors.
 */
package cn.belmeria.commons.data.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.NotBlank;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MobileDTO extends AbstractDTO {

	private static final long serialVersionUID = 558010863174242836L;

	@ApiModelProperty("MAC 地址, 可选")
	private String mac;
	@ApiModelProperty("imei, 可选")
	private String imei;
	@ApiModelProperty("APP应用的版本，如：v1.0.0, APP端必选")
	private String version;
	@ApiModelProperty("APP应用的版本Build号，如：123456，可选")
	private String versionCode;
	/**
	 * pushId is the only field with a validation constraint, so validation rejects it when null,
	 * empty or whitespace only.
	 */
	@NotBlank
	@ApiModelProperty("推送 SDK 生成的 pushId, APP端必选")
	private String pushId;
}
