/*
 * Validates MobileDTO with Bean Validation. With a blank pushId the violation reported is on
 * pushId. Once pushId is set, the constructor's other values pass, so a whitespace-only pushId
 * counts as blank.
 */
package cn.belmeria.commons.data.dto;

import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MobileDTOTest {

    @Test
    public void pushIdMustNotBeBlank() {
        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        MobileDTO dto = new MobileDTO("mac", "imei", "v1.0.0", "1", " ");
        assertEquals("pushId", validator.validate(dto).iterator().next().getPropertyPath().toString());
        dto.setPushId("push-1");
        assertTrue(validator.validate(dto).isEmpty());
    }
}
