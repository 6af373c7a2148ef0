// Stand-in for the app's servers (identity, REST gateway, GraphQL), for tests and the start command.
// The image host of the car pictures (images.carshare.example in stub-data.json): the answers that name a picture point
// at images/... on this server instead, which serves each of a car type's views as a plain PNG of the view's shape.
package com.cyrelio.stubs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;

import javax.imageio.ImageIO;

final class ImageRoutes {

    private ImageRoutes() {
    }

    static void register(Router router, StubData data) {
        router.add("GET", "images/cars/{typeId}/{file}", false, request -> picture(request, data));
    }

    /** The picture's URL on this server, as the app that asked reached it. */
    static String url(Router.Request request, String imageUrl) {
        return "http://" + request.header("Host") + "/images" + URI.create(imageUrl).getPath();
    }

    /** The car type's front view, else its logo, on this server; null for a type without either. */
    static String carImage(Router.Request request, StubData data, String typeId) {
        for (StubData.CarType type : data.carTypes) {
            if (type.typeId.equals(typeId)) {
                String image = type.images.getOrDefault("front", type.images.get("logo"));
                return image == null ? null : url(request, image);
            }
        }
        return null;
    }

    /** A view of a car type that has it: the sides and the top are wide, the front and back narrower. */
    private static Router.Reply picture(Router.Request request, StubData data) {
        String view = request.params.get("file").replaceFirst("\\.png$", "");
        for (StubData.CarType type : data.carTypes) {
            if (type.typeId.equals(request.params.get("typeId")) && type.images.containsKey(view)) {
                boolean narrow = view.equals("front") || view.equals("back");
                return Router.Reply.png(png(narrow ? 240 : 480, 200, view.equals("logo") ? Color.DARK_GRAY : Color.LIGHT_GRAY));
            }
        }
        return Router.Reply.text(404, "No such picture");
    }

    private static byte[] png(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
