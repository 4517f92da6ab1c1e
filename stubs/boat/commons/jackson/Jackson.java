// Stand-in for the maker's JSON helper (boat.commons.jackson), which no registry serves.
package boat.commons.jackson;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UncheckedIOException;

/**
 * Writes values as JSON text and reads them back, handing on to Jackson.
 */
public final class Jackson {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static String asJson(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static <T> T asObject(String json, Class<T> type) {
        try {
            return MAPPER.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

}
