package app.output;

import java.io.IOException;

public class WriteException extends IOException {
}
